/*
 * Receives InMobi interstitial callbacks and routes them either to the pending load request or to
 * whichever ad currently stands for it. pendingRequest is cleared as soon as a request is
 * answered, so a later duplicate callback finds it null and does nothing. loadedAd starts as the
 * InMobiInterstitialAd and is cleared after a bid is delivered. It becomes the FullscreenAdWrapper
 * once the ad loads, and display events are reported on that object.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import errors.AdError

internal class InMobiInterstitialListener : InterstitialAdEventListener() {

    var pendingRequest: AdLoadRequest? = null
    var loadedAd: BaseMediationAd? = null

    override fun onAdLoadSucceeded(interstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        val request = pendingRequest ?: return
        pendingRequest = null

        val wrapper = FullscreenAdWrapper(interstitial)
        // loadedAd switches to the wrapper here, so display, click and dismiss events report the
        // same object the request received.
        InMobiBridge.applyAdMetaInfo(adMetaInfo, wrapper, request)
        loadedAd = wrapper
        request.asScreenRequest().onAdLoaded(wrapper)
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        // Load failures and fetch failures end the request the same way.
        onAdFetchFailed(ad, status)
    }

    override fun onAdFetchSuccessful(ad: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        // When applyBid returns false, both fields are kept, so a later load result can still
        // finish the request.
        if (InMobiBridge.applyBid(adMetaInfo, loadedAd, pendingRequest)) {
            pendingRequest = null
            loadedAd = null
        }
    }

    override fun onAdFetchFailed(
        ad: InMobiInterstitial,
        status: InMobiAdRequestStatus
    ) {
        pendingRequest?.onError(InMobiBridge.toAdError(status))
        pendingRequest = null
        loadedAd = null
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        loadedAd?.let {
            // Display failures are reported with code 0 and no message.
            it.listener?.onAdFailed(it, AdError(0, null))
        }
    }

    override fun onAdImpression(ad: InMobiInterstitial) {
        loadedAd?.let { it.listener?.onAdImpression(it) }
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        loadedAd?.let {
            it.creativeId = adMetaInfo.creativeID
            it.listener?.onAdShown(it)
        }
    }

    override fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>) {
        loadedAd?.let { it.listener?.onAdClicked(it) }
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        loadedAd?.let { it.listener?.onAdDismissed(it) }
    }

    override fun onRewardsUnlocked(ad: InMobiInterstitial, reward: Map<Any, Any>) {
        loadedAd?.let { it.listener?.onAdReward(it) }
    }
}
