package com.velvovik.adapters.vungle

import com.bumptech.glide.e_2
import com.velvovik.adapters.exchange.rendering.sdk.RenderingContext
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationRewardedAd2
import com.velvovik.mediation.core.ScreenAdRequest
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

/**
 * Loading starts during construction, and this adapter is the passed ad's listener.
 */
internal class VungleFullscreenAdapter(
    private val fullscreenAd: BaseFullscreenAd,
    request: ScreenAdRequest
) : BaseMediationAd(),
    RewardedAdListener,
    MediationRewardedAd2,
    BidEventListener {

    private var loadCallback: ScreenAdRequest? = request

    init {
        // The listener is attached before load so no load callback is missed.
        fullscreenAd.adListener = this
        fullscreenAd.load((request as AdLoadRequest).markup)
    }

    /**
     * Builds an InterstitialAd for the request's unit; other ad kinds use the primary constructor
     * with their own BaseFullscreenAd.
     */
    constructor(request: ScreenAdRequest) : this(
        InterstitialAd(
            AdServices.instance.application,
            (request as AdLoadRequest).unitId
        ),
        request
    )

    override fun destroy() {
        super.destroy()
        // Detached so SDK callbacks after destroy no longer reach this adapter.
        fullscreenAd.adListener = null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        listener?.onAdEnd(this)
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        // Only the first load result is delivered; the callback is cleared afterwards.
        loadCallback?.let {
            (it as AdLoadRequest).onError(e_2.E(adError))
        }
        loadCallback = null
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailedToPlay(this, e_2.E(adError))
    }

    override fun onAdImpression(baseAd: BaseAd) {
        listener?.onAdImpression(this)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Informational message
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // The creative id is copied before success is reported, so it is already set when the
        // request sees the ad.
        creativeId = baseAd.creativeId

        loadCallback?.let {
            it.onAdLoaded(this)
        }
        loadCallback = null
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        listener?.onAdRewarded(this)
    }

    override fun onAdStart(baseAd: BaseAd) {
        listener?.onAdStart(this)
    }

    override fun showScreen(listener: MediationAdListener) {
        // Requires the listener's contextService to be a RenderingContext; any other type throws
        // on the cast.
        val activity = (listener.contextService as RenderingContext).getActivity()
        fullscreenAd.play(activity)
    }
}
