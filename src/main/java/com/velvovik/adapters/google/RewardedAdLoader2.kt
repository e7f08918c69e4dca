/*
 * Passes the result of a Google rewarded load to the waiting mediation request, wrapping a loaded
 * ad as a GoogleFullScreenAd of kind 0. The request is cleared on both outcomes, so it gets at
 * most one result. The bridge may be set by buildAdRequest for loads that go through the CAS
 * bridge.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.GadLoadBridge
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoader2 : RewardedAdLoadCallback(),
    GoogleAdInfoHolder, BidEventListener {

    var callback: MediationRewardedAdRequest? = null
    override var bridge: GadLoadBridge? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        (callback as AdLoadRequest?)?.onError(error.toAdError())
        callback = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // If no request is waiting, the loaded ad is not passed on.
        val loadRequest = callback ?: return
        callback = null
        val result = GoogleFullScreenAd(0)
        result.ad = ad
        // adWrapper takes whatever applyLoadedAd returns; showScreen and destroy use it later.
        result.adWrapper = AdapterUtils.applyLoadedAd(result, this, ad.responseInfo, loadRequest)
        loadRequest.onAdLoaded(result)
    }
}
