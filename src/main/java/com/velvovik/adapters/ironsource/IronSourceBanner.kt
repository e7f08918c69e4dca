/*
 * Adapts a LevelPlay banner view to the mediation banner contract. startWork builds the view from
 * the request and starts loading, and the first load callback reports the result to the saved
 * request. After that, createView hands out that same view, while clicks, display failures and
 * impressions go to the listener from getListener(). The auction id and the core ad from
 * takeCoreAd are kept so that impressions are reported with them.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import levelplay.MediationUtils

internal class IronSourceBanner : BaseMediationAd(), MediationBannerAd, MediationRequestListener,
    LevelPlayBannerAdViewListener, LevelPlayImpressionDataListener {

    /**
     * Assigned only in startWork, so startWork must run before createView or destroy touches this
     * field.
     */
    private lateinit var bannerView: LevelPlayBannerAdView
    /**
     * Holds the pending load request. It is non-null only between startWork and the first load
     * callback, which clears it so the result is reported once.
     */
    private var request: BannerAdRequest2? = null
    private var auctionId: String? = null
    private var adData: MediationAd? = null

    override fun destroy() {
        super.destroy()
        adData = null
        // Undoes the registration made in startWork so this banner stops receiving impression
        // data.
        LevelPlay.removeImpressionDataListener(this)
        bannerView.destroy()
    }

    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener): View {
        return bannerView
    }

    /** Loads a LevelPlay banner view for the request's ad unit. */
    override fun startWork(request: MediationRequest) {
        // The casts mean startWork expects an AdLoadRequest whose banner form is a
        // BannerAdRequest2.
        this.request = (request as AdLoadRequest).asBannerRequest() as BannerAdRequest2
        IronSourceAdapterUtils.createBridgeAdapter(request)
        bannerView = LevelPlayBannerAdView(AdServices.contextService.getContext(), request.unitId)
        bannerView.layoutParams = this.request!!.createAdaptiveLayoutParams()
        bannerView.setBannerListener(this)
        // Impression listening starts before loading here, while the screen ads register only when
        // shown.
        LevelPlay.addImpressionDataListener(this)
        bannerView.loadAd()
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Stored before the null check, so an onAdLoaded that arrives after the request has been
        // consumed still refreshes the id used for impressions.
        auctionId = adInfo.auctionId
        val request = request ?: return
        this.request = null
        adData = IronSourceAdapterUtils.takeCoreAd(this, request, adInfo)
        request.bindToAd(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val request = request ?: return
        this.request = null
        // Removes this unit's bridge from the shared map and, if one was present, calls
        // notifyCoreLoss on it before the error is passed to the request.
        IronSourceAdapterUtils.bridges.remove(request.unitId)
            ?.notifyCoreLoss(0.0, 33)
        request.onError(MediationUtils.toAdError(error))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdDisplayFailed(
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError
    ) {
        getListener()?.onAdFailed(this, MediationUtils.toAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        getListener()?.onAdClicked(this)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        MediationUtils.notifyImpression(this, impressionData, auctionId, adData)
    }

}
