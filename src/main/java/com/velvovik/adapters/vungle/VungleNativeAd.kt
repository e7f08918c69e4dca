/*
 * Exposes a loaded Vungle NativeAd as a mediation native ad and forwards its events. init copies
 * the text, rating, icon and media fields once and turns empty strings into null. The media and
 * AdChoices views are created lazily and cached. onRenderedInView registers them with Vungle on
 * the first render only, and later renders only reroute click handling. Vungle events reach this
 * object through BaseAdListener once VungleNativeLoader makes it the ad's listener, and clicks,
 * impressions and failures go on to the inherited listener.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleError
import com.vungle.ads.internal.ui.view.MediaView
import kotlin.math.roundToInt

internal class VungleNativeAd(val nativeAd: NativeAd) : MediationNativeAd(),
    BaseAdListener {

    /**
     * This is set after the first registerViewForInteraction, so a repeat render does not register
     * the views again.
     */
    private var registered = false

    private var mediaView: MediaView? = null
    private var adChoicesView: FrameLayout? = null

    init {
        headline = nativeAd.adTitle.ifEmpty { null }
        body = nativeAd.adBodyText.ifEmpty { null }

        // Without a call to action, Vungle's button text is not read and callToAction keeps its
        // default.
        if (nativeAd.hasCallToAction()) {
            callToAction = nativeAd.adCallToActionText.ifEmpty { null }
        }
        starRating = nativeAd.adStarRating
        advertiser = nativeAd.adSponsoredText.ifEmpty { null }
        iconUri = nativeAd.appIcon.ifEmpty { null }?.let { Uri.parse(it) }
        mediaContentAspectRatio = nativeAd.mediaAspectRatio
        hasMediaContent = true
        hasVideoContent = nativeAd.hasVideoContent()
        mediaContentHeightRequired = 0
    }

    override fun createAdChoicesContentView(context: Context): FrameLayout {
        // Returns the cached view, so repeated calls and onRenderedInView share one container.
        adChoicesView?.let {
            return it
        }
        val adChoicesView = FrameLayout(context)
        // The view is a 20 dp square converted to pixels: at density 2.0 this is 40 px on each
        // side.
        val viewSize = (20f * context.resources.displayMetrics.density).roundToInt()
        adChoicesView.layoutParams = ViewGroup.LayoutParams(viewSize, viewSize)
        this.adChoicesView = adChoicesView
        return adChoicesView
    }

    override fun createMediaContentView(context: Context): MediaView {
        val mediaContentView = mediaView
        if (mediaContentView == null) {
            val newMediaView = MediaView(context)
            // The aspect ratio is refreshed from the ad whenever a new media view is made.
            mediaContentAspectRatio = nativeAd.mediaAspectRatio
            mediaView = newMediaView
            return newMediaView
        }
        return mediaContentView
    }

    override fun destroy() {
        // Drops the cached images and views so a later render builds fresh ones, then queues
        // ActionRunnable with this ad and 3 on AdExecutor.
        super.destroy()
        icon = null
        mediaImage = null
        mediaView = null
        adChoicesView = null

        AdExecutor.execute(ActionRunnable(this, 3))
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // Load failures are reported the same way as play failures, as onAdFailed to the listener.
        onAdFailedToPlay(baseAd, adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailed(this, toAdError(adError))
    }

    override fun onAdImpression(baseAd: BaseAd) {
        listener?.onAdImpression(this)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Loaded by VungleNativeLoader
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Informational message
    }

    override fun onClick(view: View) {
        nativeAd.performCTA()
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2,
        listener: MediationAdListener
    ) {
        val mediaContentView = createMediaContentView(view.context)
        assets
        val clickableViews = assets.clickableViews
        // The media view becomes clickable along with the asset views, through the same list that
        // is passed on below.
        clickableViews.add(mediaContentView)

        // After the first registration, only click handling is overridden for the new clickable
        // views.
        if (registered) {
            overrideClickHandling(clickableViews)
            return
        }
        // The AdChoices container, media view, icon view and clickable views are handed to Vungle
        // together, which ties interaction on them to this ad.
        nativeAd.registerViewForInteraction(
            createAdChoicesContentView(view.context),
            mediaContentView,
            assets.iconView,
            clickableViews
        )
        registered = true
    }
}
