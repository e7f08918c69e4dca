/*
 * Keeps one CoreAdapter per MAX ad unit id in a concurrent map and settles that unit once MAX has
 * chosen a winning ad. getOrCreateAdapter returns the shared adapter for a unit. applyWinnerAd
 * removes it and either returns the ad its bridge delivered or disposes of the adapter's own ad: a
 * loss notice for bids, otherwise one kept retry and then destroy. fillAdInfo copies revenue,
 * source and placement data from a MaxAd into a BaseMediationAd, and handleLoadFailure settles the
 * unit before forwarding the error. CoreAdapter reads sdk and sdkReady when it delivers an ad.
 */
package com.velvovik.adapters.applovin.core

import android.util.Log
import com.applovin.impl.mediation.MaxRewardImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.checkWaterfall
import com.velvovik.adapters.applovin.getNetworkId
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import errors.AdError
import logging.AdLog
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

object AdapterRegistry {

    /**
     * Entries are removed by applyWinnerAd, so the next load for a unit gets a fresh adapter
     * unless a loaded ad was kept and the entry re-inserted.
     */
    val adapters = ConcurrentHashMap<String, CoreAdapter>()
    val defaultReward: MaxReward = MaxRewardImpl.createDefault()

    /**
     * While sdkReady is false, CoreAdapter.onAdLoaded sets two SDK parameters on this instance for
     * each delivered non-bidding ad.
     */
    var sdk: AppLovinSdk? = null
    var sdkReady = false

    fun getOrCreateAdapter(params: MaxAdapterResponseParameters): CoreAdapter {
        val id = params.adUnitId
        var adapter = adapters[id]
        if (adapter == null) {
            if (AdServices.isDebug()) {
                Log.i("CAS.AI_C", "(D) Core adapter create new for $id")
            }
            val newAdapter = CoreAdapter()
            // If another thread inserted first, putIfAbsent returns its adapter and newAdapter is
            // dropped, so both callers share one instance.
            adapter = adapters.putIfAbsent(id, newAdapter) ?: newAdapter
        }
        return adapter
    }

    fun applyWinnerAd(winnerAd: MaxAd): MediationAd? {
        val id = winnerAd.adUnitId
        // Removing the entry consumes it, so a second call for the same unit returns null unless
        // the entry was re-inserted in the keep branch below.
        val adapter = adapters.remove(id)
        if (adapter == null) {
            if (AdServices.isDebug()) {
                Log.w("CAS.AI_C", "(D) Core adapter not found for $id")
            }
            return null
        }

        val translator = adapter.bridge
        // The bridge only holds currentAd after CoreAdapter.onAdLoaded passed the floor and
        // reported the load to MAX, so that ad is returned to the caller.
        val appliedAd = translator?.currentAd
        if (appliedAd != null) {
            if (AdServices.isDebug()) {
                AdLog.log(adapter, "(D) Core adapter applied loaded ad to MAX for $id", Log.DEBUG)
            }
            return appliedAd
        }

        val loadedAd = adapter.loadedAd
        if (loadedAd != null) {
            if (loadedAd is BiddingAd) {
                adapter.loadedAd = null
                try {
                    // The winner's revenue is turned into a CPM price and clamped at zero, e.g.
                    // revenue 0.0012 gives 1.2 and a negative revenue gives 0.
                    val price = max(winnerAd.revenue * 1000.0, 0.0)
                    loadedAd.sendLossNotice(
                        102,
                        winnerAd.getNetworkId(),
                        price
                    )
                } catch (e: Throwable) {
                    AdLog.log(adapter, "Notice loss " + Log.getStackTraceString(e), Log.ERROR)
                }
            } else {
                // A non-bidding ad survives one loss: the first loss sets keepLoadedAd and
                // re-registers the adapter, and a second loss clears and destroys the ad.
                if (adapter.keepLoadedAd) {
                    adapter.loadedAd = null
                    adapter.keepLoadedAd = false
                    try {
                        loadedAd.destroy()
                    } catch (e: Throwable) {
                        AdLog.log(adapter, "Destroy ad " + Log.getStackTraceString(e), Log.ERROR)
                    }
                } else {
                    // Keep the ad once for the next MAX request of the same unit
                    adapter.keepLoadedAd = true
                    if (AdServices.isDebug()) {
                        Log.i("CAS.AI_C", "(D) Core adapter keep loaded ad for next request in MAX for $id")
                    }
                    // If another adapter already took this unit id, the kept ad could no longer be
                    // reached, so it is destroyed instead.
                    if (adapters.putIfAbsent(id, adapter) != null) {
                        try {
                            loadedAd.destroy()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
            if (AdServices.isDebug()) {
                AdLog.log(adapter, "(D) Core adapter loss in MAX for $id", Log.DEBUG)
            }
            // Every loss path detaches the bridge; CoreAdapter callbacks then find no bridge and
            // stop.
            adapter.bridge = null
            return null
        }
        if (AdServices.isDebug()) {
            AdLog.log(adapter, "(D) Core adapter have no loaded ad for $id", Log.DEBUG)
        }
        return null
    }

    /**
     * Runs in one of two modes: with no mediation ad, it fills the target from the MaxAd; with
     * one, it copies that ad's information.
     */
    fun fillAdInfo(
        target: BaseMediationAd,
        maxAd: MaxAd,
        ad: MediationAd?,
        request: MediationRequest?
    ) {
        if (ad == null) {
            target.revenuePrecision = when (maxAd.revenuePrecision) {
                "exact" -> 1
                "estimated" -> 3
                "publisher_defined" -> 2
                else -> {
                    Log.w("CAS.AI_C", "Undefined revenue: ${maxAd.revenuePrecision}")
                    0
                }
            }

            val sourceId = maxAd.getNetworkId()
            // Without a request the source must not change; revenuePrecision has already been
            // written when this returns early.
            if (request == null && sourceId != target.sourceId) {
                Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad impression source changed to ${maxAd.networkName}")
                return
            }
            target.sourceId = sourceId
            // Revenue per impression becomes CPM, e.g. 0.0025 gives 2.5, and a negative value is
            // clamped to 0.
            target.costPerMille = maxAd.revenue * 1000.0
            if (target.costPerMille < 0.0) {
                target.costPerMille = 0.0
            }
            target.creativeId = maxAd.creativeId
            // Source 5 uses the MAX ad unit id and takes the extras name from the request, which
            // must then be an AdLoadRequest; other sources use the network placement and the name
            // "Lost".
            target.unitId = if (target.sourceId == 5) {
                if (request != null && target.extras == null) {
                    target.extras = MediationExtras(
                        null,
                        (request as AdLoadRequest).networkName,
                        "max",
                        NetworkCatalog.findById(target.sourceId)
                    )
                }
                maxAd.adUnitId
            } else {
                if (target.extras == null) {
                    target.extras = MediationExtras(
                        null,
                        "Lost",
                        "max",
                        NetworkCatalog.findById(target.sourceId)
                    )
                }
                maxAd.networkPlacement
            }
            return
        }

        target.setInformation(ad)

        if (AdServices.isDebug()) {
            // In debug the placement is read as a floor price and a lower CPM is logged; a
            // non-numeric placement skips the check.
            val floor = maxAd.networkPlacement.toDoubleOrNull()
            if (floor != null && target.costPerMille < floor) {
                Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad loaded price ${target.costPerMille} bellow the floor $floor")
            }

        }
    }

    fun handleLoadFailure(request: MediationRequest?, ad: MaxAd, error: AdError) {
        try {
            // The unit's entry is consumed either way; an ad its bridge still held is destroyed,
            // since the load failed.
            applyWinnerAd(ad)?.destroy()
        } catch (destroyError: Throwable) {
            Log.w("CAS.AI_C", "Destroy ad failed", destroyError)
        }
        if (request != null) {
            // The waterfall is checked against the request before the error is forwarded, and only
            // when a request exists.
            ad.waterfall?.let {
                it.checkWaterfall(request)
            }
            (request as AdLoadRequest).onError(error)
        }
    }
}
