/*
 * Wraps an Audience Network InterstitialAd as a mediation screen ad. The constructor starts
 * loading the bid markup at once, with this object as the SDK listener. The load result is
 * reported to the request a single time. Click, show, dismiss and impression events go to
 * getListener(). showScreen must come after a successful load.
 */
package com.velvovik.adapters.facebook

import errors.AdError as AdError2
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest as AdUnitRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationScreenAdRequest as AdLoadRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest as AdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationScreenAd as MediationRewardedAd2
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

internal class FacebookInterstitialAd(request: AdRequest) : BaseMediationAd(), MediationRewardedAd2,
    BidEventListener, InterstitialAdListener {

    private val interstitialAd: InterstitialAd
    private var loadCallback: AdLoadRequest?

    init {
        // These casts narrow the request so unitId and markup can be read, and they throw if it
        // lacks either type.
        request as ContentRequest
        request as AdUnitRequest

        val context = AdServices.contextService.application
        interstitialAd = InterstitialAd(context, request.unitId)
        // The request is kept only until the first load callback, so the outcome is reported to it
        // at most once.
        loadCallback = request

        interstitialAd.applyWatermark(request)

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
            .withAdListener(this)
            .withBid(request.markup)
            .build())
    }

    override fun destroy() {
        super.destroy()
        interstitialAd.destroy()
    }

    override fun onAdClicked(ad: Ad?) {
        getListener()?.onAdClicked(this)
    }

    override fun onAdLoaded(ad: Ad?) {
        // The reference is cleared after reporting, so a later onError cannot also notify the
        // request.
        loadCallback?.onAdLoaded(this)
        loadCallback = null
    }

    /**
     * The SDK error is mapped through convertError before it reaches the request.
     */
    override fun onError(ad: Ad, error: AdError) {
        (loadCallback as AdUnitRequest?)?.onError(error.convertError())
        loadCallback = null
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        getListener()?.onAdDismissed(this)
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        getListener()?.onAdShown(this)
    }

    override fun onLoggingImpression(ad: Ad?) {
        getListener()?.onAdImpression(this)
    }

    /**
     * This reports to the listener passed in, not getListener(). An invalidated ad fails with
     * EXPIRED and is never shown.
     */
    override fun showScreen(listener: MediationAdListener) {
        if (interstitialAd.isAdInvalidated) {
            listener.onAdFailed(this, AdError2.EXPIRED)
        } else {
            interstitialAd.show()
        }
    }
}
