/*
 * Receives InMobi banner callbacks and routes them to the pending load request or, once loaded, to
 * the adapter's listener. Load success and failure both clear the request, so it hears only one
 * outcome. After a successful load the adapter is replaced by an AdViewWrapper around the banner,
 * and later impression, display, dismissal and click events go to that wrapper's listener.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.adapters.google.AdViewWrapper
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

internal class BannerEventListener : BannerAdEventListener() {
    var request: BannerAdRequest2? = null
    var adapter: BaseMediationAd? = null

    override fun onAdFetchSuccessful(banner: InMobiBanner, info: AdMetaInfo) {
        // When applyBid returns true, both references are dropped, and later banner events are
        // ignored.
        if (InMobiBridge.applyBid(info, adapter, request)) {
            request = null
            adapter = null
        }
    }

    override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
        val request = request ?: return
        // Cleared before binding so a repeated success callback returns early.
        this.request = null

        val newAd = AdViewWrapper(banner)
        InMobiBridge.applyAdMetaInfo(info, newAd, request)
        // Replacing the adapter routes later events to the wrapper rather than the InMobiBannerAd
        // that started the load.
        adapter = newAd
        request.bindToAd(newAd)
    }

    override fun onAdFetchFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
        // Reports the InMobi status as an internal error to the pending request, then clears both
        // references; load failure takes the same path.
        request?.let { (it as AdLoadRequest).onError(InMobiBridge.toAdError(status)) }
        request = null
        adapter = null
    }

    override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
        onAdFetchFailed(banner, status)
    }

    override fun onAdImpression(banner: InMobiBanner) {
        // Events arriving with no adapter, or an adapter without a listener, are dropped.
        adapter?.listener?.onAdImpression(adapter!!)
    }

    override fun onAdDisplayed(banner: InMobiBanner) {
        adapter?.listener?.onAdShown(adapter!!)
    }

    override fun onAdDismissed(banner: InMobiBanner) {
        adapter?.listener?.onAdDismissed(adapter!!)
    }

    override fun onAdClicked(banner: InMobiBanner, url: Map<Any, Any>) {
        adapter?.listener?.onAdClicked(adapter!!)
    }
}
