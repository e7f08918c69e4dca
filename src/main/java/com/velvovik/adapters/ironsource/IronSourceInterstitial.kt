/*
 * Wraps a LevelPlay interstitial so it can be loaded and shown through the mediation screen-ad
 * contract. Construction registers a bridge, creates the ad with an optional bid floor and starts
 * loading. The first load callback then reports success or failure to the saved request and clears
 * it. showScreen registers for impression data and shows the ad on the listener's activity, and
 * the later display, click and close callbacks go to the listener from getListener(). The latest
 * auction id and the core ad from takeCoreAd go with each impression and info-change report.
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
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import levelplay.MediationUtils

internal class IronSourceInterstitial(request: AdLoadRequest) : BaseMediationAd(),
    MediationScreenAd, BidEventListener, LevelPlayInterstitialAdListener,
    LevelPlayImpressionDataListener {

    private val interstitialAd: LevelPlayInterstitialAd
    private var request: AdLoadRequest? = request
    /**
     * Empty until the first onAdLoaded; onAdInfoChanged may replace it later.
     */
    private var auctionId: String = ""
    private var adData: MediationAd? = null

    init {
        IronSourceAdapterUtils.createBridgeAdapter(request)
        // A bid floor is set only for a positive price. A costPerMille of 1.5 builds a config with
        // floor 1.5, while 0.0 uses the plain constructor.
        interstitialAd = if (request.costPerMille > 0.0) {
            val config = LevelPlayInterstitialAd.Config.Builder()
                .setBidFloor(request.costPerMille)
                .build()
            LevelPlayInterstitialAd(request.unitId, config)
        } else {
            LevelPlayInterstitialAd(request.unitId)
        }
        // The listener is attached before loadAd so that the load callbacks reach this object.
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    override fun destroy() {
        super.destroy()
        adData = null
        LevelPlay.removeImpressionDataListener(this)
    }

    override fun showScreen(listener: MediationAdListener) {
        // If there is no activity, the call returns without showing the ad or notifying anyone.
        val activity = listener.getActivity(this) ?: return
        // Registered only when showing, so impressions are forwarded only after showScreen;
        // destroy removes the registration.
        LevelPlay.addImpressionDataListener(this)
        // onAdShown is reported here, before showAd is called, and not from onAdDisplayed.
        listener.onAdShown(this)
        interstitialAd.showAd(activity)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        // Only the first load callback reaches the request; clearing it makes any later load
        // callback skip reporting.
        val request = request ?: return
        this.request = null
        adData = IronSourceAdapterUtils.takeCoreAd(this, request, adInfo)
        request.asScreenRequest().onAdLoaded(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val request = request ?: return
        this.request = null
        // Removes the unit's bridge and, if one existed, calls notifyCoreLoss on it before the
        // error goes to the request.
        IronSourceAdapterUtils.bridges.remove(request.unitId)
            ?.notifyCoreLoss(0.0, 33)
        request.onError(MediationUtils.toAdError(error))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        getListener()?.onAdClicked(this)
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        getListener()?.onAdFailed(this, MediationUtils.toAdError(error))
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        getListener()?.onAdDismissed(this)
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        MediationUtils.notifyInfoChanged(this, adInfo, adData)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        MediationUtils.notifyImpression(this, impressionData, auctionId, adData)
    }

}
