/*
 * Wraps an Audience Network RewardedVideoAd as a mediation screen ad. It follows the same cycle as
 * the interstitial adapter. Construction starts a bid load with this object as listener, and the
 * load result goes once to the stored request. Click, impression, close and reward events go to
 * getListener(). Video completion is the only path that signals a reward.
 */
package com.velvovik.adapters.facebook

import errors.AdError as AdError2
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest as AdUnitRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationScreenAdRequest as AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationScreenAd as MediationRewardedAd2
import com.velvovik.mediation.core.MediationRewardedAdRequest as RewardedAdRequest
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

internal class FacebookRewardedAd(request: RewardedAdRequest)
    : BaseMediationAd(), MediationRewardedAd2, BidEventListener, RewardedVideoAdListener {

    private val rewardedVideoAd: RewardedVideoAd
    private var loadCallback: AdLoadRequest?

    init {
        // These casts expose unitId and markup, and they throw if the request lacks either type.
        request as ContentRequest
        request as AdUnitRequest
        
        val context = AdServices.contextService.application
        rewardedVideoAd = RewardedVideoAd(context, request.unitId)
        // The request is kept only until the first load callback arrives.
        loadCallback = request

        rewardedVideoAd.applyWatermark(request)

        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
            .withAdListener(this)
            .withBid(request.markup)
            .build())
    }

    override fun destroy() {
        super.destroy()
        rewardedVideoAd.destroy()
    }

    override fun onAdClicked(ad: Ad?) {
        getListener()?.onAdClicked(this)
    }

    override fun onAdLoaded(ad: Ad?) {
        loadCallback?.onAdLoaded(this)
        // Clearing the reference here means a later onError cannot notify the request a second
        // time.
        loadCallback = null
    }

    /**
     * The SDK error is mapped through convertError, then the callback is dropped.
     */
    override fun onError(ad: Ad, error: AdError) {
        (loadCallback as AdUnitRequest?)?.onError(error.convertError())
        loadCallback = null
    }

    override fun onLoggingImpression(ad: Ad?) {
        getListener()?.onAdImpression(this)
    }

    override fun onRewardedVideoClosed() {
        getListener()?.onAdDismissed(this)
    }

    override fun onRewardedVideoCompleted() {
        // The reward is granted when the video completes, not when it is closed.
        getListener()?.onAdReward(this)
    }

    override fun showScreen(listener: MediationAdListener) {
        // An invalidated ad fails with EXPIRED to the listener passed in, and show() is not
        // called.
        if (rewardedVideoAd.isAdInvalidated) {
            listener.onAdFailed(this, AdError2.EXPIRED)
        } else {
            rewardedVideoAd.show()
        }
    }
}
