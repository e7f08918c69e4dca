/*
 * Receives InMobi native ad callbacks and turns the first load result into either an
 * InMobiNativeContent for the pending request or an error. The content is kept, so later
 * full-screen display, impression, click and dismissal events reach its listener.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener

internal class InMobiNativeListener : NativeAdEventListener(), BidEventListener {
    var request: MediationNativeAdRequest? = null
    var content: InMobiNativeContent? = null

    override fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {
        val request = request ?: return
        // Cleared first so the request receives only one outcome, and a repeated success returns
        // early.
        this.request = null

        val newAd = InMobiNativeContent(ad)
        InMobiBridge.applyAdMetaInfo(info, newAd, request)
        content = newAd

        (request as AdLoadRequest).onAdReady(newAd)
    }

    override fun onAdLoadFailed(ad: InMobiNative, status: InMobiAdRequestStatus) {
        // Reports the status as an internal error; any earlier content is left in place.
        request?.let { (it as AdLoadRequest).onError(InMobiBridge.toAdError(status)) }
        request = null
    }

    override fun onAdFullScreenDisplayed(ad: InMobiNative) {
        // Events before a successful load, or when the content has no listener, are dropped.
        content?.listener?.onAdShown(content!!)
    }

    override fun onAdImpression(ad: InMobiNative) {
        content?.listener?.onAdImpression(content!!)
    }

    override fun onAdClicked(ad: InMobiNative) {
        content?.listener?.onAdClicked(content!!)
    }

    override fun onAdFullScreenDismissed(ad: InMobiNative) {
        content?.listener?.onAdDismissed(content!!)
    }
}
