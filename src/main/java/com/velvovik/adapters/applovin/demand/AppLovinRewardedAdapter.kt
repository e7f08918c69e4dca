/*
 * Loads a rewarded AppLovin ad, shows it and reports the reward. Requests with markup go through
 * the base class; the others preload an incentivized interstitial for the unit id. A reward fires
 * on hide only if the last playback ended fully watched, and the flag is reset at each show.
 * Reward validation callbacks are ignored.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationRequest

import errors.AdError as AdError2

internal class AppLovinRewardedAdapter : AppLovinFullscreenAdapter(),
    AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    /**
     * Created in startWork for requests without markup, or in showScreen if it is still null.
     */
    private var incentivizedAd: AppLovinIncentivizedInterstitial? = null
    private var videoCompleted = false

    override fun startWork(request: MediationRequest) {
        val apiRequest = request as AdLoadRequest
        if (apiRequest.markup != null) {
            super.startWork(request)
        } else {
            // The pending request and unit id are kept for the preload result and for a later
            // showScreen.
            pendingRequest = request
            unitId = apiRequest.unitId

            val inters = AppLovinIncentivizedInterstitial(apiRequest.unitId)
            incentivizedAd = inters
            inters.preload(this)
        }
    }

    override fun showScreen(listener: MediationAdListener) {
        val ad = loadedAd
        if (ad == null) {
            listener.onAdFailed(this, AdError2.NOT_READY)
            return
        }

        // Reset so a full watch from an earlier show does not grant a new reward.
        videoCompleted = false

        // If a preloaded interstitial exists, show gets a null ad; only when none exists is a new
        // one created for unitId and shown with the loaded ad.
        incentivizedAd?.show(null as AppLovinAd?, this, this, this, this)
            ?: AppLovinIncentivizedInterstitial(unitId).also { incentivizedAd = it }
                .show(ad, this, this, this, this)
    }

    override fun adHidden(ad: AppLovinAd) {
        if (videoCompleted) {
            listener?.onAdReward(this)
        }
        super.adHidden(ad)
    }

    override fun validationRequestFailed(ad: AppLovinAd, responseCode: Int) {}

    override fun userRewardRejected(ad: AppLovinAd, response: Map<String, String>?) {}

    override fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>?) {}

    override fun userOverQuota(ad: AppLovinAd, response: Map<String, String>?) {}

    override fun videoPlaybackBegan(ad: AppLovinAd) {}

    override fun videoPlaybackEnded(ad: AppLovinAd, percentViewed: Double, fullyWatched: Boolean) {
        // A partial view, for example fullyWatched false at 60 percent, leaves the flag false, so
        // adHidden grants no reward.
        videoCompleted = fullyWatched
    }

    override fun destroy() {
        super.destroy()
        incentivizedAd = null
    }
}
