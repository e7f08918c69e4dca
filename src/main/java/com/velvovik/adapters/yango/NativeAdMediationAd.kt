/*
 * Wraps a loaded Yandex native ad as a mediation native ad. The init block registers this object
 * for the ad's events and copies text, images, rating and media sizing into the base class fields.
 * createMediaContentView caches one MediaView, and onRenderedInView later hands that cached view
 * to the binder. Media is therefore bound only if createMediaContentView ran first.
 * onRenderedInView wraps the publisher's content view in a NativeAdView, maps the SDK view slots
 * onto a Yandex binder and binds the ad. The event callbacks forward clicks and impressions, and
 * destroy detaches the listener.
 */
package com.velvovik.adapters.yango

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlin.math.roundToInt

internal class NativeAdMediationAd(
    private val nativeAd: NativeAd,
    context: Context
) : MediationNativeAd(), NativeAdEventListener {

    private var mediaView: MediaView? = null

    init {
        nativeAd.setNativeAdEventListener(this)
        creativeId = nativeAd.creativeId

        val nativeAdAssets = nativeAd.adAssets
        headline = nativeAdAssets.title
        advertiser = nativeAdAssets.domain
        adLabel = nativeAdAssets.sponsored
        callToAction = nativeAdAssets.callToAction
        price = nativeAdAssets.price
        // When the ad has a warning, the body field holds the warning text. onRenderedInView
        // relies on this by comparing the body view's text with the warning.
        body = nativeAdAssets.warning
            ?: nativeAdAssets.body

        nativeAdAssets.icon?.let { icon = BitmapDrawable(context.resources, it.bitmap) }

        nativeAdAssets.image?.let { mediaImage = BitmapDrawable(context.resources, it.bitmap) }

        // These defaults stay in place when the ad has neither media nor an image.
        this.hasMediaContent = false
        mediaContentHeightRequired = 0

        val media = nativeAdAssets.media
        if (media != null) {
            this.hasMediaContent = true
            // Video is reported only for the MEDIA ad type.
            this.hasVideoContent = nativeAd.adType == NativeAdType.MEDIA
            this.mediaContentAspectRatio = media.aspectRatio
        } else {
            // Fall back to the static image for the media content size
            mediaImage?.let {
                this.hasMediaContent = true
                // For example, a 1200 by 628 image gives an aspect ratio of about 1.91.
                this.mediaContentAspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            }
        }

        starRating = nativeAdAssets.rating?.toDouble()
        reviewCount = nativeAdAssets.reviewCount
    }

    override fun createMediaContentView(context: Context): View? {
        // Repeat calls return the cached view, even if a different context is passed.
        return mediaView ?: if (hasMediaContent) {
            MediaView(context).also {
                this.mediaView = it
            }
        } else null
    }

    override fun createAdChoicesContentView(context: Context): View? {
        if (nativeAd.adAssets.isFeedbackAvailable) {
            return ImageView(context).also {
                it.scaleType = ImageView.ScaleType.FIT_CENTER
                val density = context.resources.displayMetrics.density
                // The view is 15 by 18 dp, so at a density of 2.0 it is 30 by 36 px.
                val width = (15f * density).roundToInt()
                val height = (density * 18f).roundToInt()
                it.layoutParams = FrameLayout.LayoutParams(width, height)
            }
        }
        // No ad choices view is created when feedback is unavailable.
        return null
    }

    override fun destroy() {
        super.destroy()
        nativeAd.setNativeAdEventListener(null)
    }

    @Throws(NativeAdException::class)
    override fun onRenderedInView(
        containerView: ViewGroup,
        adContentView: ViewGroup,
        assets: NativeAdView2,
        listener: MediationAdListener
    ) {
        val context = containerView.context
        val nativeAdView = NativeAdView(context)

        // The content view must leave its parent before it is added to nativeAdView, because
        // Android throws IllegalStateException if a view that already has a parent is added
        // elsewhere.
        containerView.removeView(adContentView)
        nativeAdView.addView(adContentView)
        containerView.addView(nativeAdView)

        // mediaView is null here if createMediaContentView was never called or the ad has no media
        // content.
        val binder = NativeAdViewBinder.Builder(nativeAdView)
            .setTitleView(assets.headlineView)
            .setDomainView(assets.advertiserView)
            .setCallToActionView(assets.callToActionView)
            .setPriceView(assets.priceView)
            .setSponsoredView(assets.adLabelView)
            .setReviewCountView(assets.reviewCountView)
            .setIconView(assets.iconView)
            .setMediaView(mediaView)
            .setFeedbackView(assets.adChoicesView?.getChildAt(0) as? ImageView)

        // The body view shows the warning text when the ad has one
        val bodyView = assets.bodyView
        if (bodyView != null) {
            // A body view whose text equals the warning is bound as the warning view, and any
            // other body view is bound as the body.
            if (bodyView.text == nativeAd.adAssets.warning) {
                binder.setWarningView(bodyView)
            } else {
                binder.setBodyView(bodyView)
            }
        }

        // Binding can throw NativeAdException, which propagates to the caller as the annotation
        // declares.
        nativeAd.bindNativeAd(binder.build())

        // The wrapper is made visible only after binding has succeeded.
        nativeAdView.visibility = View.VISIBLE
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onImpression(data: ImpressionData?) {
        reportImpression(data)
    }

    /**
     * Leaving and returning to the application are not forwarded to the mediation listener.
     */
    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }
}
