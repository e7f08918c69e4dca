/*
 * Wraps a LevelPlay rewarded ad for the mediation screen-ad contract. The init block registers a
 * bridge, builds the ad with a bid floor when the price is positive, and starts loading. Whichever
 * load callback comes first reports to the stored request and then drops it. After showScreen,
 * reward, click, close and display-failure events are forwarded to the listener from
 * getListener(). Impressions and info changes are reported with the current auction id and the
 * core ad produced by takeCoreAd.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import levelplay.MediationUtils

internal class IronSourceRewarded(request: AdLoadRequest) : BaseMediationAd(),
    BidEventListener, MediationScreenAd, LevelPlayRewardedAdListener,
    LevelPlayImpressionDataListener {

    private val rewardedAd: LevelPlayRewardedAd
    private var request: AdLoadRequest? = request
    /**
     * Empty until the ad loads; onAdInfoChanged keeps it up to date afterwards.
     */
    private var auctionId: String = ""
    private var adData: MediationAd? = null

    init {
        IronSourceAdapterUtils.createBridgeAdapter(request)
        // For example, a costPerMille of 2.0 yields a config with floor 2.0; zero or a negative
        // price builds the ad without a config.
        rewardedAd = if (request.costPerMille > 0.0) {
            val config = LevelPlayRewardedAd.Config.Builder()
                .setBidFloor(request.costPerMille)
                .build()
            LevelPlayRewardedAd(request.unitId, config)
        } else {
            LevelPlayRewardedAd(request.unitId)
        }
        // Set before loadAd so that no load callback is missed.
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    override fun destroy() {
        super.destroy()
        // Stops impression delivery that showScreen turned on.
        LevelPlay.removeImpressionDataListener(this)
    }

    override fun showScreen(listener: MediationAdListener) {
        // When getActivity returns null, nothing is shown and no callback fires.
        val activity = listener.getActivity(this) ?: return
        // Impressions reach this ad only once it is being shown.
        LevelPlay.addImpressionDataListener(this)
        // The listener learns of the show before showAd runs.
        listener.onAdShown(this)
        rewardedAd.showAd(activity)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        // The auction id above is always updated, but only the first load callback reaches the
        // request, because it is cleared here.
        val request = request ?: return
        this.request = null
        adData = IronSourceAdapterUtils.takeCoreAd(this, request, adInfo)
        request.asScreenRequest().onAdLoaded(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val request = request ?: return
        this.request = null
        // The bridge is taken out of the shared map and, if present, given notifyCoreLoss before
        // the request gets the converted error.
        IronSourceAdapterUtils.bridges.remove(request.unitId)
            ?.notifyCoreLoss(0.0, 33)
        request.onError(MediationUtils.toAdError(error))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdDisplayFailed(
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {
        getListener()?.onAdFailed(this, MediationUtils.toAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        getListener()?.onAdClicked(this)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        getListener()?.onAdDismissed(this)
    }

    /**
     * Only the fact of the reward is forwarded; the reward and adInfo arguments are not passed on.
     */
    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        getListener()?.onAdReward(this)
    }

    /**
     * Keeps the auction id current so that later impressions carry the new id.
     */
    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        MediationUtils.notifyInfoChanged(this, adInfo, adData)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        MediationUtils.notifyImpression(this, impressionData, auctionId, adData)
    }

}
