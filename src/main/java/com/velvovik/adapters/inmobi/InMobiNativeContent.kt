/*
 * Wraps a loaded InMobiNative as the SDK's native ad content, copying its text, rating, icon and
 * media settings in the constructor. When adContent JSON is present and non-empty, it overrides
 * the rating. It also fills price, store, screenshot image and aspect ratio. Rendering registers
 * the caller's asset views with InMobi for tracking, and detaching untracks them. Destroy and
 * expiry also consult the InMobi ad.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.velvovik.mediation.MediationNativeAd as MediationNativeAdContent
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.inmobi.ads.InMobiNative
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData

import kotlin.math.roundToInt

internal class InMobiNativeContent(ad: InMobiNative) : MediationNativeAdContent() {

    val nativeAd = ad

    init {
        headline = ad.adTitle
        body = ad.adDescription
        callToAction = ad.ctaText
        advertiser = ad.advertiserName
        starRating = ad.adRating.toDouble()
        hasVideoContent = ad.isVideo

        ad.adIcon?.url?.let {
            iconUri = Uri.parse(it)
        }
        // Fallback until the media view or the ad content reports a ratio
        mediaContentAspectRatio = 1.9050859f
        // Layout params with a positive height replace the fallback; width 640 and height 360 give
        // about 1.78, while a zero or negative height keeps the fallback.
        nativeAd.mediaView?.layoutParams?.let {
            if (it.height > 0) {
                mediaContentAspectRatio =
                    it.width.toFloat() / it.height
            }
        }

        ad.adContent?.let { json ->
            if (json.length() > 0) {
                // Overwrites the rating taken from adRating, leaving it null when rating is
                // missing or not numeric.
                starRating = json.opt("rating")?.toString()?.toDoubleOrNull()
                price = json.opt("price")?.toString()
                // Only the key's presence is checked, not its value.
                if (json.has("package_name")) {
                    store = "Google Play"
                }
                // Aspect ratios are applied in order, each one found replacing the last: layout
                // params, then screenshots, then video when the ad has video; NaN means the key
                // was missing or not a number.
                json.optJSONObject("screenshots")?.let { screenshots ->
                    screenshots.optDouble("aspectRatio").let { aspectRatio ->
                        if (!aspectRatio.isNaN()) {
                            mediaContentAspectRatio = aspectRatio.toFloat()
                        }
                    }
                    // An empty url yields no media image.
                    mediaImageUri = screenshots.opt("url")
                        ?.toString()?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            Uri.parse(it)
                        }
                }
                if (hasVideoContent) {
                    json.optJSONObject("video")?.let { video ->
                        video.optDouble("aspectRatio").let { aspectRatio ->
                            if (!aspectRatio.isNaN()) {
                                mediaContentAspectRatio = aspectRatio.toFloat()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.mediaView
    }

    override fun createAdChoicesContentView(context: Context): View? {
        // Returns null when InMobi has no AdChoices icon; otherwise sizes it to 20 by 15
        // density-independent pixels, so at density 2 it becomes 40 by 30 pixels.
        return nativeAd.adChoiceIcon?.also { image ->
            val scale = context.resources.displayMetrics.density
            image.layoutParams = FrameLayout.LayoutParams(
                (20f * scale).roundToInt(),
                (15f * scale).roundToInt()
            )
        }
    }

    override fun destroy() {
        // Releases the base state first, then the InMobi ad.
        super.destroy()
        nativeAd.destroy()
    }

    override fun isExpired(): Boolean {
        // The ad also counts as expired once InMobi reports it is not ready, even before the base
        // expiry.
        return super.isExpired() || !nativeAd.isReady
    }

    override fun onDetachFromView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2
    ) {
        super.onDetachFromView(view, container, assets)
        // Stops InMobi tracking of the views registered in onRenderedInView.
        nativeAd.unTrackViews()
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2,
        listener: MediationAdListener
    ) {
        // Maps each asset view onto InMobi's view data, rooted at the rendered view, so InMobi can
        // track them.
        val builder = InMobiNativeViewData.Builder(view)
            .setTitleView(assets.headlineView)
            .setCTAView(assets.callToActionView)
            .setAdvertiserView(assets.advertiserView)
            .setRatingView(assets.starRatingView)
            .setDescriptionView(assets.bodyView)
            .setIconView(assets.iconView)

        nativeAd.registerViewForTracking(builder.build())
    }
}
