/*
 * Wraps a Vungle fullscreen ad for the mediation layer. Constructing the adapter attaches it as
 * the ad's listener and starts the load with the request's markup at once, so there is no separate
 * load call. The first load success or failure goes to the request, and later playback events go
 * to the inherited listener. destroy detaches the listener so the ad stops calling back into this
 * object.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationScreenAd as MediationRewardedAd2
import com.velvovik.mediation.core.MediationScreenAdRequest as ScreenAdRequest
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

internal class VungleFullscreenAdapter(
    private val fullscreenAd: BaseFullscreenAd,
    request: ScreenAdRequest
) : BaseMediationAd(),
    RewardedAdListener,
    MediationRewardedAd2,
    BidEventListener {

    /**
     * This is declared above init so it is already set when load starts inside init. It is cleared
     * after the first load result, so only one result is reported.
     */
    private var loadCallback: ScreenAdRequest? = request

    init {
        fullscreenAd.adListener = this
        fullscreenAd.load((request as AdLoadRequest).markup)
    }

    /**
     * Builds an InterstitialAd from the application context and the request's unit ID, then defers
     * to the primary constructor, which starts the load.
     */
    constructor(request: ScreenAdRequest) : this(
        InterstitialAd(
            AdServices.contextService.application,
            (request as AdLoadRequest).unitId
        ),
        request
    )

    override fun destroy() {
        super.destroy()
        fullscreenAd.adListener = null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        listener?.onAdDismissed(this)
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        loadCallback?.let {
            (it as AdLoadRequest).onError(toAdError(adError))
        }
        loadCallback = null
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailed(this, toAdError(adError))
    }

    override fun onAdImpression(baseAd: BaseAd) {
        listener?.onAdImpression(this)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // This is copied before the request is told, so the ad already carries Vungle's creative
        // ID when it is handed over.
        creativeId = baseAd.creativeId

        loadCallback?.let {
            it.onAdLoaded(this)
        }
        loadCallback = null
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        listener?.onAdReward(this)
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Vungle's start is reported as shown, while its separate impression event becomes
        // onAdImpression.
        listener?.onAdShown(this)
    }

    override fun showScreen(listener: MediationAdListener) {
        // The resumed activity hosts the ad; the network reports a play without one.
        val activity = listener.contextService.getActivity()
        fullscreenAd.play(activity)
    }
}
