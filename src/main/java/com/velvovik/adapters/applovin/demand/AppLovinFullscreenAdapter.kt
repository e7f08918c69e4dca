/*
 * Loads and shows an AppLovin full-screen ad for the mediation core. startWork keeps the request
 * and asks AppLovin's ad service for an ad by markup or by zone id. adReceived or
 * failedToReceiveAd then report once to that request and clear it. showScreen plays the kept ad
 * through a new AppLovin interstitial, whose display, hide and click callbacks go to the inherited
 * listener.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener
import com.velvovik.mediation.core.MediationScreenAd

import errors.AdError as AdError2

internal open class AppLovinFullscreenAdapter()
    : BaseMediationAd(), MediationRequestListener, AppLovinAdLoadListener,
    AppLovinAdDisplayListener, AppLovinAdClickListener, MediationScreenAd {

    /**
     * Non-null only between startWork and the first load result, so any later result finds nothing
     * to report to.
     */
    var pendingRequest: MediationRequest? = null
    /**
     * Set by adReceived and cleared only by destroy, so showScreen keeps finding it after a show.
     */
    var loadedAd: AppLovinAd? = null

    /**
     * The request is saved first because adReceived and failedToReceiveAd read it later.
     */
    override fun startWork(request: MediationRequest) {
        pendingRequest = request
        val context = AdServices.contextService.getContext()
        // The SDK instance is looked up from the app context on every load.
        val adService = AppLovinSdk.getInstance(context).adService
        // A request that is not an AdLoadRequest throws here, after it was already kept in
        // pendingRequest and before any load starts.
        val apiRequest = request as AdLoadRequest
        val markup = apiRequest.markup
        // A non-null markup always wins over the zone id.
        if (markup != null) {
            adService.loadNextAdForAdToken(markup, this)
        } else {
            adService.loadNextAdForZoneId(apiRequest.unitId, this)
        }
    }

    override fun adReceived(ad: AppLovinAd) {
        // The ad is stored before the request is told, so a show started from onAdLoaded already
        // finds it.
        loadedAd = ad
        val request = pendingRequest
        // With no pending request, for example after destroy, the ad is still kept but no one is
        // told.
        if (request != null) {
            (request as AdLoadRequest).asScreenRequest().onAdLoaded(this)
        }
        pendingRequest = null
    }

    override fun failedToReceiveAd(errorCode: Int) {
        // A failure with no pending request, such as a repeat callback, is ignored.
        val request = pendingRequest ?: return
        // Cleared before onError, so the request is already released when its error handler runs.
        pendingRequest = null
        // Maps AppLovin load error codes to mediation errors
        val error = when (errorCode) {
            -1009 -> AdError2.NO_CONNECTION
            -1001 -> AdError2.TIMEOUT
            -800 -> AdError2(0, "Invalid response or wrong OS")
            -22 -> AdError2.NOT_INITIALIZED
            -7 -> AdError2(10, "Invalid Zone Id")
            // 204 is the only positive code here and maps to NO_FILL; unknown codes keep their
            // number in the message, e.g. 5 gives "Unspecified error code 5".
            204 -> AdError2.NO_FILL
            -202, -201, -200 -> AdError2(0, "Device memory may be out of space")
            else -> AdError2(0, "Unspecified error code $errorCode")
        }
        (request as AdLoadRequest).onError(error)
    }

    override fun showScreen(listener: MediationAdListener) {
        val ad = loadedAd
        if (ad == null) {
            // A show with no loaded ad reports NOT_READY to the listener passed in, not to the
            // inherited one.
            listener.onAdFailed(this, AdError2.NOT_READY)
            return
        }

        // Each show creates a new interstitial with this adapter as click and display listener.
        val inters = AppLovinInterstitialAd.create()
        inters.setAdClickListener(this)
        inters.setAdDisplayListener(this)
        inters.showAndRender(ad)
    }

    override fun adDisplayed(ad: AppLovinAd) {
        // Display, hide and click ignore the AppLovinAd argument and use the inherited listener,
        // which may be null.
        listener?.onAdShown(this)
    }

    override fun adHidden(ad: AppLovinAd) {
        listener?.onAdDismissed(this)
    }

    override fun adClicked(ad: AppLovinAd) {
        listener?.onAdClicked(this)
    }

    override fun destroy() {
        // Base cleanup runs first; then both fields are dropped, so a load result arriving later
        // reports nothing.
        super.destroy()
        pendingRequest = null
        loadedAd = null
    }
}
