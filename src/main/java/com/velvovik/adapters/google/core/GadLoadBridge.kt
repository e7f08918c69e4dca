/*
 * Receives the load result for one Google mediation request and answers Google's
 * MediationAdLoadCallback. Failures become a Google AdError, and a loaded ad is failed with
 * internalError when no floor is set or its price is below the floor. A bidding ad is not
 * delivered: it starts a content load with this object as callback, so onAdLoaded or onLoadFailed
 * runs again. Any other ad is wrapped in AdBridge, kept in gadAd, and success is posted to
 * AdExecutor. AdapterUtils.applyLoadedAd reads gadAd and pendingAd under the same lock;
 * loadCallback and floorPrice must be set before a result arrives, or it is dropped or failed.
 */
package com.velvovik.adapters.google.core

import ads.dispatch2.DispatchRunnable
import android.util.Log
import android.view.View
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.internal.bidding.BidBase
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.velvovik.adapters.google.wrapper.NativeContentMapper
import com.velvovik.internal.services.AdServices.contextService
import errors.AdError as AdError2
import ads.AdSize as AdSize2
import logging.AdLog
import java.io.Serializable
import java.util.concurrent.locks.ReentrantLock

class GadLoadBridge(
    val requestId: Int,
    val adFormat: AdFormat,
    val config: AdSize2?
) : AdLoadCallback, Serializable {

    /**
     * The failure and success paths clear this before replying, so a later result finds it null
     * and is only logged.
     */
    var loadCallback: MediationAdLoadCallback<*, *>? = null
    /**
     * Null makes onAdLoaded fail with internalError.
     */
    var floorPrice: Double? = null
    var pendingContent: AdLoadRequest? = null
    var loadError: AdError? = null

    /**
     * Left set when there is no callback, no floor or a low price, so applyLoadedAd later sends it
     * a loss notice or destroys it.
     */
    var pendingAd: MediationAd? = null
    val lock = ReentrantLock()
    var gadAd: AdBridge? = null

    override val logTag: String
        get() = adFormat.label + " > Bridge"

    override fun onLoaderCreated(request: MediationRequest, loader: BidEventListener?) {
    }

    override fun onLoadFailed(request: MediationRequest, error: AdError2) {
        // Code and message are copied into a Google AdError; the callback is taken under the lock
        // and invoked after unlocking.
        val gadError = AdError(
            error.code, error.message, "com.velvovik"
        )
        // The fields are written under the lock, like in onAdLoaded.
        lock.lock()
        loadError = gadError
        pendingContent = null
        val callback = loadCallback
        loadCallback = null
        lock.unlock()
        callback?.onFailure(gadError)
    }

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        lock.lock()
        // Stored first so it is visible to applyLoadedAd even on the early returns below.
        pendingAd = ad
        val loadCallback = loadCallback
        if (loadCallback == null) {
            lock.unlock()
            if (AdServices.isDebug()) AdLog.log(this, "(D) Ad loaded but load callback is null", Log.WARN)
            return
        }
        val floor = floorPrice
        if (floor == null) {
            this.loadCallback = null
            lock.unlock()
            loadCallback.onFailure(AdapterUtils.internalError)
            return
        }
        // With floor 1.0, an ad at 0.8 is failed here.
        if (ad.costPerMille < floor) {
            this.loadCallback = null
            lock.unlock()
            if (AdServices.isDebug()) AdLog.log(this, "(D) Skip load ad bellow floor: $floor", Log.VERBOSE)
            loadCallback.onFailure(AdapterUtils.internalError)
            return
        }

        // The copied request, from the bid's own request or the incoming one cast to
        // AdLoadRequest, carries the bid's source, unit, price and markup; loadCallback stays set
        // so the content result can reply.
        if (ad is BiddingAd) {
            pendingAd = null
            if (AdServices.isDebug()) AdLog.log(this, "(D) Select loaded bid and try load ad content", Log.DEBUG)
            val nextRequest = if (ad is BidBase) {
                ad.request.copy()
            } else {
                (request as AdLoadRequest).copy()
            }
            nextRequest.loadAdapter(ad.sourceId)
            nextRequest.unitId = ad.unitId
            nextRequest.costPerMille = ad.costPerMille
            nextRequest.markup = ad.bidResponse
            nextRequest.setCallback(this)
            pendingContent = nextRequest
            // Released before loadContent, which may call back into this object.
            lock.unlock()
            try {
                ad.loadContent(nextRequest, 1.0 / 1000, 0)
            } catch (e: Throwable) {
                AdLog.log(this, "Load ad content failed " + Log.getStackTraceString(e), Log.WARN)
                loadCallback.onFailure(AdapterUtils.internalError)
                pendingContent = null
                this.loadCallback = null
            }
            return
        }

        // AdBridge becomes the ad's listener and is the value applyLoadedAd returns to Google.
        val bridgeAd = AdBridge(adFormat, ad)
        ad.listener = bridgeAd
        gadAd = bridgeAd
        this.loadCallback = null
        pendingAd = null
        pendingContent = null
        lock.unlock()
        // Success is posted to the executor rather than delivered on the calling thread. A banner
        // hands Google its view, a native ad its assets in Google's mapper; the callback Google
        // returns gets the ad's events.
        AdExecutor.post(DispatchRunnable(18, this, request, bridgeAd, loadCallback))
    }
}
