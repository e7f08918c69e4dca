/*
 * Turns a loaded Google `NativeAd` into a `NativeAdWrapper` by copying its text, icon and media
 * data into it. It then attaches the wrapper to the mediation layer and delivers it to the pending
 * `AdLoadRequest`. It inherits the failure, click, impression and revenue routing of
 * `GoogleAdListenerBase`. On load it fills `adWrapper` and `mediationAd`, so those inherited
 * handlers reach the new ad. It then registers itself as the ad's paid-event listener.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import com.google.android.gms.ads.nativead.NativeAd

internal class GoogleNativeAdListener(request: MediationRequest) : GoogleAdListenerBase(request),
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A null `request` means this load was already resolved, so a late ad is ignored.
        val parentRequest = (request ?: return) as AdLoadRequest

        val nativeAdWrapper = NativeAdWrapper().also {
            it.nativeAd = nativeAd
            it.headline = nativeAd.headline
            it.body = nativeAd.body
            it.callToAction = nativeAd.callToAction
            it.starRating = nativeAd.starRating
            it.advertiser = nativeAd.advertiser
            it.store = nativeAd.store
            it.price = nativeAd.price
            it.adLabel = ""

            nativeAd.icon?.let { icon ->
                it.icon = icon.drawable
                it.iconUri = icon.uri
            }

            // Media is taken from `mediaContent` when present; otherwise from the first image, if
            // any.
            it.hasMediaContent = false
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                it.mediaContentAspectRatio = mediaContent.aspectRatio
                it.hasVideoContent = mediaContent.hasVideoContent()
                it.hasMediaContent = true
                it.mediaImage = mediaContent.mainImage
            } else {
                val mediaImage = nativeAd.images.firstOrNull()
                if (mediaImage != null) {
                    it.hasMediaContent = true
                    it.mediaImage = mediaImage.drawable
                    it.mediaImageUri = mediaImage.uri
                    it.mediaContentAspectRatio = mediaImage.scale.toFloat()
                    // A scale of 0 or 1 is treated as no usable ratio and replaced by the
                    // drawable's intrinsic width over height. For example, a 1200x627 drawable
                    // gives about 1.91.
                    if (it.mediaContentAspectRatio == 0f ||
                        it.mediaContentAspectRatio == 1f
                    ) {
                        val drawable = it.mediaImage
                        if (drawable != null) {
                            val width = drawable.intrinsicWidth
                            val height = drawable.intrinsicHeight
                            it.mediaContentAspectRatio = width.toFloat() / height
                        }
                    }
                }
            }
            // A fixed minimum of 120 applies only to video; the value may be replaced below from
            // `options`.
            it.mediaContentHeightRequired = if (it.hasVideoContent) 120 else 0
        }

        // `applyLoadedAd` runs only when both the response info and `request` are present;
        // otherwise `wrapper` stays null and impression and revenue events pass null.
        val wrapper = nativeAd.responseInfo?.let {
            val adRequest = request
            if (adRequest != null)
                AdapterUtils.applyLoadedAd(nativeAdWrapper, this, it, adRequest) else null
        }
        adWrapper = wrapper
        mediationAd = nativeAdWrapper

        // Cleared before `onAdReady`, so a later `onAdFailedToLoad` goes to the ad's listener
        // rather than to the finished request.
        request = null
        nativeAdWrapper.wrapper = wrapper
        // When the wrapper has a `mediationAd`, its media, review and label values replace the
        // ones computed above; a null label becomes an empty string.
        val options = nativeAdWrapper.mediationAd
        if (options != null) {
            nativeAdWrapper.mediaContentHeightRequired = options.mediaContentHeightRequired
            nativeAdWrapper.mediaContentAspectRatio = options.mediaContentAspectRatio
            nativeAdWrapper.hasMediaContent = options.hasMediaContent
            nativeAdWrapper.mediaImage = options.mediaImage
            nativeAdWrapper.mediaImageUri = options.mediaImageUri
            nativeAdWrapper.reviewCount = options.reviewCount
            nativeAdWrapper.adLabel = options.adLabel ?: ""
        }

        nativeAd.onPaidEventListener = this
        parentRequest.onAdReady(nativeAdWrapper)
    }
}
