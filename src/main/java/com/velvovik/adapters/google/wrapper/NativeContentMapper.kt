/*
 * Builds a Google NativeAdMapper from the bridge's native content, copying its text fields, icon,
 * media view and aspect ratio at construction.
 */
package com.velvovik.adapters.google.wrapper

import android.app.Application

import com.velvovik.mediation.MediationNativeAd
import com.google.android.gms.ads.mediation.NativeAdMapper

internal class NativeContentMapper(
    context: Application,
    wrapper: AdBridge
) : NativeAdMapper() {
    init {
        // Throws ClassCastException if the bridge does not wrap a MediationNativeAd; null fields
        // are skipped and keep the mapper's defaults.
        val nativeAd = wrapper.content as MediationNativeAd
        nativeAd.headline?.let { headline = it }
        nativeAd.advertiser?.let { advertiser = it }
        nativeAd.body?.let { body = it }
        nativeAd.callToAction?.let { callToAction = it }
        nativeAd.price?.let { price = it }
        nativeAd.starRating?.let { starRating = it }
        nativeAd.store?.let { store = it }
        if (nativeAd.iconUri != null || nativeAd.icon != null) {
            icon = NativeAdImage(nativeAd.icon, nativeAd.iconUri)
        }
        // These overrides tell the Google SDK that clicks and impressions are reported by the
        // adapter rather than recorded by the SDK.
        overrideClickHandling = true
        overrideImpressionRecording = true
        mediaContentAspectRatio = nativeAd.mediaContentAspectRatio
        hasVideoContent = nativeAd.hasVideoContent
        nativeAd.createMediaContentView(context)?.let { mediaView = it }
    }
}
