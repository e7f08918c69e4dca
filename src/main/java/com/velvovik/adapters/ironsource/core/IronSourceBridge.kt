/*
 * Joins the LevelPlay loads of one ad unit to the ad that the Core mediation loads for it. Waiting
 * translators queue in pendingLoads; onAdLoaded gives the ad to the first whose floor the price
 * meets, loading bid content through a copied request first, and onLoadFailed fails all of them.
 * The lock guards the queue and state, and each translator callback runs after the lock is
 * released. notifyCoreLoss releases the Core ad when another network wins, unless it was already
 * delivered.
 */
package com.velvovik.adapters.ironsource.core

import app.callbacks.DispatchTask
import android.util.Log

import android.view.View
import android.widget.FrameLayout

import com.velvovik.internal.bidding.BidBase
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.AdLoadCallback as BridgeListener
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType

import errors.AdError as AdError2
import ads.AdSize as AdSize2

import logging.AdLog

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.collections.ArrayDeque
import kotlin.concurrent.withLock

class IronSourceBridge(
    val adFormat: AdFormat,
    val adCallback: AdSize2?
): BridgeListener {

    val lock = ReentrantLock()
    /**
     * Translators waiting for the Core result, in arrival order; the first eligible one wins.
     */
    var pendingLoads = ArrayDeque<IronSourceTranslator>(2)
    var activeContent: AdLoadRequest? = null

    /**
     * Set once an ad is delivered to a translator; notifyCoreLoss then leaves coreAd in place.
     */
    var coreApplied = false
    var coreAd: MediationAd? = null
    var lastError: AdError2? = null

    override val logTag: String
        get() = StringBuilder().append(adFormat.label).append(" > Bridge").toString()

    override fun onLoaderCreated(request: MediationRequest, loader: BidEventListener?) {}

    override fun onLoadFailed(request: MediationRequest, error: AdError2) {
        val list: List<IronSourceTranslator>
        lock.withLock {
            lastError = error
            activeContent = null
            // The queue is swapped for a new one, so the no-fill callbacks below run on a private
            // list without holding the lock.
            list = pendingLoads
            pendingLoads = ArrayDeque(2)
        }
        notifyNoFill(list)
    }

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        lock.lock()
        coreAd = ad
        val dropped = ArrayList<IronSourceTranslator>(pendingLoads.size)
        var listener: IronSourceTranslator? = null
        // The first translator whose floor does not exceed the price wins; those with a higher
        // floor are collected for no-fill, and those without a listener are dropped silently. E.g.
        // price 1.5 with floors 2.0 then 1.0: the first gets no-fill and the second wins.
        while (pendingLoads.isNotEmpty()) {
            val it = pendingLoads.removeFirst()
            if (it.listener == null) continue
            if (!(ad.costPerMille < it.floor)) {
                listener = it
                break
            }
            if (AdServices.isDebug()) {
                AdLog.log(it, "(D) Skip load ad bellow floor", Log.VERBOSE)
            }
            dropped.add(it)
        }
        if (listener == null) {
            lock.unlock()
            notifyNoFill(dropped)
            return
        }
        if (ad is BiddingAd) {
            // A bid loads its ad content through a copied request before delivery
            coreAd = null
            // The winner goes back to the front so that the content load, which reports to this
            // bridge as its callback, finds it first.
            pendingLoads.addFirst(listener)
            val loadRequest = if (ad is BidBase) {
                ad.request.copy()
            } else {
                (request as AdLoadRequest).copy()
            }
            loadRequest.loadAdapter(ad.sourceId)
            loadRequest.unitId = ad.unitId
            loadRequest.costPerMille = ad.costPerMille
            loadRequest.markup = ad.bidResponse
            loadRequest.setCallback(this)
            activeContent = loadRequest
            // Released before loadContent, whose results come back through this bridge's
            // onAdLoaded or onLoadFailed.
            lock.unlock()

            if (AdServices.isDebug() && AdLog.isLoggable(listener, Log.DEBUG)) {
                AdLog.log(listener, "${ad.sourceName}: (D) Select loaded bid and try load ad content", Log.DEBUG)
            }

            try {
                ad.loadContent(loadRequest, 0.001, 14)
            } catch (e: Throwable) {
                // A throwing content load fails every queued translator, the winner included, by
                // the same path as a reported failure.
                onLoadFailed(request, AdError2(e.message))
            }
            notifyNoFill(dropped)
            return
        }

        // Marks the ad as owned by a translator, so a later notifyCoreLoss neither destroys it nor
        // sends a loss notice.
        coreApplied = true
        activeContent = null
        lock.unlock()
        deliverLoadedAd(listener, ad, false, request)

        // Translators still queued after the winner receive the same ad, flagged as core: the
        // winner owns it.
        while (pendingLoads.isNotEmpty()) {
            val listener = pendingLoads.removeFirst()
            if (listener.listener == null) continue
            deliverLoadedAd(listener, ad, true, request)
        }

        notifyNoFill(dropped)
    }

    fun deliverLoadedAd(listener: IronSourceTranslator, ad: MediationAd, core: Boolean, request: MediationRequest) {
        if (AdServices.isDebug() && AdLog.isLoggable(listener, Log.DEBUG)) {
            AdLog.log(listener, "${ad.sourceName}: (D) Loaded ad content", Log.DEBUG)
        }
        listener.isCoreAd = core
        // Banner loads need a BannerAdListener; a translator with any other listener gets no
        // callback at all.
        if (adFormat.isBanner()) {
            val request = (request as AdLoadRequest).asBannerRequest()
            val bannerListener = listener.listener as? BannerAdListener
            if (bannerListener != null) {
                val bannerContent = ad as? MediationBannerAd2
                // An ad that is not a MediationBannerAd cannot supply a banner view, so the
                // translator fails with an internal error.
                if (bannerContent == null) {
                    bannerListener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                        0,
                        "Loaded ad but not implement Banner Ad"
                    )
                } else {
                    listener.content = ad
                    // Creates the banner view and reports it to LevelPlay once.
                    AdExecutor.runOnUiThread(DispatchTask(ad, listener, bannerContent, request, bannerListener, 6))
                }
            }
        } else {
            listener.content = ad
            ad.listener = listener
            listener.listener?.onAdLoadSuccess()
        }
    }

    fun notifyCoreLoss(price: Double, sourceId: Int) {
        // Once an ad has been delivered, losing the unit must not touch it.
        if (coreApplied) {
            AdLog.log(this, "Loaded not core ad, but core applied to second place", Log.DEBUG)
            return
        }
        val ad = this.coreAd
        this.coreAd = null
        // A null ad means the Core load failed or was already released; only debug builds log the
        // stored error.
        if (ad == null) {
            if (AdServices.isDebug()) {
                AdLog.log(this, "(D) Core adapter failed ${lastError?.message}", Log.DEBUG)
            }
            return
        }
        try {
            // Bids get a loss notice carrying the winner's price and source, while other ads are
            // destroyed; any exception is only logged.
            if (ad is BiddingAd) {
                ad.sendLossNotice(102, sourceId, price)
            } else {
                ad.destroy()
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Notice loss ${Log.getStackTraceString(e)}", Log.ERROR)
        }
        if (AdServices.isDebug()) {
            AdLog.log(this, "(D) Core adapter loss", Log.VERBOSE)
        }
    }

    companion object {
        @JvmStatic
        fun notifyNoFill(list: List<IronSourceTranslator>) {
            for (it in list) {
                val error = AdError2.NO_FILL
                it.listener?.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, error.code, error.message)
            }
        }
    }
}
