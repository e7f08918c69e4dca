/*
 * Wraps a Vungle banner view so the mediation layer can load, show and destroy it as a banner ad.
 * load picks a Vungle size and layout parameters from the request, builds the view with this
 * object as its listener and starts loading with the request markup. The request is held until the
 * first load callback either binds it to this ad or reports an error, and is then cleared.
 * createView returns the view that load built, so load must run first. destroy detaches the
 * listener before handing the view to the executor.
 */
package com.velvovik.adapters.vungle

import android.view.ViewGroup
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.sdk.base.AdExecutor
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleBannerView
import com.vungle.ads.VungleError

internal class VungleBannerAd : BaseMediationAd(), BannerAdListener, MediationBannerAd2,
    MediationNativeLoader {

    /**
     * Set by load and cleared by the first onAdLoaded or onAdFailedToLoad, so a later duplicate
     * callback finds null and does nothing.
     */
    private var pendingRequest: BannerAdRequest2? = null

    /**
     * Created in load and nulled in destroy; createView depends on it being set.
     */
    private var bannerView: VungleBannerView? = null

    /**
     * The !! throws if load has not run yet or destroy has already cleared the view.
     */
    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener) = bannerView!!

    /**
     * The field and listener are cleared before finishAd, so no late callback reaches this
     * destroyed object.
     */
    override fun destroy() {
        super.destroy()
        bannerView?.let {
            bannerView = null
            it.adListener = null
            // The view is passed to AdExecutor inside an ActionRunnable rather than being released
            // here.
            AdExecutor.execute(ActionRunnable(it, 4))
        }
    }

    override fun load(request: MediationRequest) {
        (request as BannerAdRequest2).also {
            pendingRequest = it
            // Both conditions must hold: for example, an adaptive request for a unit that Vungle
            // does not report as inline falls through to the fixed-size branch.
            val isInline = (it.bannerSize.isAdaptive || it.bannerSize.isInline())
                    && VungleAds.isInline(request.unitId)
            val adSize: VungleAdSize
            val layoutParams: ViewGroup.LayoutParams
            if (isInline) {
                // The inline path sizes the ad from the request's exact width and height and uses
                // fixed layout parameters.
                adSize = VungleAdSize.getAdSizeWithWidthAndHeight(it.bannerSize.width, it.bannerSize.height)
                layoutParams = it.createFixedLayoutParams()
            } else {
                layoutParams = it.createAdaptiveLayoutParams()
                // sizeIndex 1 maps to leaderboard and 2 to MREC; 0 or any unknown index falls back
                // to the standard banner.
                adSize = when (it.sizeIndex) {
                    1 -> VungleAdSize.BANNER_LEADERBOARD
                    2 -> VungleAdSize.MREC
                    else -> VungleAdSize.BANNER
                }
            }
            val view = VungleBannerView(AdServices.contextService.getApplication(), request.unitId, adSize)
            // The listener is attached before load so that every load callback reaches this
            // object.
            view.adListener = this
            view.layoutParams = layoutParams
            view.load(request.markup)
            bannerView = view
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // The creative id is copied before bindToAd, so the ad already carries it when it is
        // bound.
        creativeId = baseAd.creativeId
        pendingRequest?.bindToAd(this)
        pendingRequest = null
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        pendingRequest?.onError(toAdError(adError))
        pendingRequest = null
    }

    override fun onAdStart(baseAd: BaseAd) {}

    override fun onAdImpression(baseAd: BaseAd) {
        // Impression, click and play-failure events are forwarded only while a listener is
        // attached; otherwise they are dropped.
        listener?.onAdImpression(this)
    }

    override fun onAdClicked(baseAd: BaseAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {}

    override fun onAdEnd(baseAd: BaseAd) {}

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        listener?.onAdFailed(this, toAdError(adError))
    }
}
