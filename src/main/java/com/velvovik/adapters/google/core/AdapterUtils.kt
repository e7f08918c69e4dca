/*
 * Fills a mediation ad's reporting fields once Google's loader returns a ResponseInfo. If the
 * holder has no bridge, the fields come from the request; otherwise the bridge is taken and the
 * adapter class name is mapped to a network id. Then, under the bridge's lock, either the AdBridge
 * the bridge produced is returned, or the bridge's pending ad is discarded and recorded as lost.
 * The lost ad gets an estimated price and the winning network's unit id. requestCounter,
 * pendingLoads and loadTimeout are shared mutable fields of the object.
 */
package com.velvovik.adapters.google.core

import android.util.Log
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import logging.AdLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

@Suppress("NOTHING_TO_INLINE")
object AdapterUtils {

    private const val TAG = "CAS.AI_C"

    /**
     * Keeps the class name after the last dot, then strips "Adapter" before "Mediation":
     * "a.FooMediationAdapter" becomes "FooMediation", then "Foo"; in the reverse order the first
     * removal would not match.
     */
    inline fun String.toNetworkName(): String {
        return substringAfterLast('.')
            .removeSuffix("Adapter")
            .removeSuffix("Mediation")
    }

    val requestCounter = AtomicInteger()
    /**
     * Keyed by bridge requestId; applyLoadedAd removes the entry once a result arrives.
     */
    val pendingLoads = ConcurrentHashMap<Int, GadLoadBridge>()
    /**
     * Code 0 failure that GadLoadBridge hands to Google's load callback when it rejects a loaded
     * ad.
     */
    val internalError = AdError(0, "Internal", "com.velvovik")

    var loadTimeout = 1000

    /**
     * The extension below compiles to the same JVM signature, with the receiver as first
     * parameter, so this delegating form needs its own JvmName.
     */
    @JvmName("applyLoadedAdTo")
    fun applyLoadedAd(ad: BaseMediationAd, loader: GoogleAdInfoHolder, info: ResponseInfo, request: MediationRequest) =
        ad.applyLoadedAd(loader, info, request)

    fun BaseMediationAd.applyLoadedAd(loader: GoogleAdInfoHolder,
                                      info: ResponseInfo,
                                      request: MediationRequest): AdBridge? {
        val gadAd = loader.bridge
        // No bridge: the request must be an AdLoadRequest or the cast throws; a unit id ending in
        // '/' gives sourceId 30, otherwise 0, and precision is 1 with markup, 2 without.
        if (gadAd == null) {
            creativeId = info.responseId
            request as AdLoadRequest
            sourceId = if (request.unitId.endsWith('/')) 30 else 0
            unitId = request.unitId
            revenuePrecision = if (request.markup == null) 2 else 1
            return null
        }

        // Clearing the bridge hands it out once; a later call on the same holder takes the path
        // above.
        loader.bridge = null
        // If matching throws, the assignment never completes and the id stays 32, the same value
        // the catalog fallback gives.
        var networkId = 32
        try {
            val adapterName = info.mediationAdapterClassName
            networkId = if (adapterName == null) {
                0
            } else if (adapterName == CASBridge::class.java.name) {
                33
            } else {
                val networkName = adapterName.toNetworkName()
                val matchedId = if (networkName == "Fyber") {
                    11
                } else {
                    NetworkCatalog.findByName(networkName)?.id ?: 32
                }
                if (matchedId == 32) Log.e(TAG, "Loaded ad with no match name: $adapterName")
                matchedId
            }
        } catch (e: Throwable) {
        }
        sourceId = networkId

        // Dropped from pendingLoads before the lock is taken.
        pendingLoads.remove(gadAd.requestId)

        // gadAd and pendingAd are read under the lock GadLoadBridge writes them with; it is
        // released before logging, loss notices or destroy.
        val lock = gadAd.lock
        lock.lock()

        val finalAd = gadAd.gadAd
        if (finalAd != null) {
            lock.unlock()
            if (AdServices.isDebug()) {
                Log.i(TAG, "(D) Core adapter applied ad to GAD")
            }
            setInformation(finalAd.content)
            if (AdServices.isDebug()) {
                // Debug check only: with a "label" credential of "1.5" and costPerMille 1.2, the
                // price-below-floor error is logged.
                val loadedPrice = info.loadedAdapterResponseInfo?.credentials
                    ?.getString("label")?.toDoubleOrNull()
                if (loadedPrice != null && costPerMille < loadedPrice) {
                    Log.e(TAG, "Invalid Mediation logic. " +
                            "Ad loaded price $costPerMille bellow the floor $loadedPrice")
                }
            }
            return finalAd
        }

        val undoAd = gadAd.pendingAd
        if (undoAd == null) {
            lock.unlock()
            if (AdServices.isDebug()) {
                Log.d(TAG, "(D) Core adapter no fill")
            }
        } else {
            // pendingAd is cleared and the lock released before the ad is notified, so its code
            // runs outside the lock.
            gadAd.gadAd = null
            if (undoAd is BiddingAd) {
                gadAd.pendingAd = null
                lock.unlock()
                try {
                    undoAd.sendLossNotice(102, networkId, gadAd.floorPrice ?: 0.0)
                } catch (e: Throwable) {
                    AdLog.log(gadAd, "Notice loss " + Log.getStackTraceString(e), Log.ERROR)
                }
            } else {
                gadAd.pendingAd = null
                lock.unlock()
                try {
                    undoAd.destroy()
                } catch (e: Throwable) {
                    Log.w(TAG, "Destroy ad failed", e)
                }
            }
            if (AdServices.isDebug()) {
                Log.d(TAG, "(D) Core adapter loss in GAD")
            }
        }

        // Lost price estimate: floor 2.0 gives 1.5, floor 0.3 gives 0.01, no floor gives 0.0.
        costPerMille = gadAd.floorPrice?.let { max(it - 0.5, 0.01) } ?: 0.0
        revenuePrecision = 3
        if (networkId == 0) {
            unitId = (request as AdLoadRequest).unitId
            creativeId = info.responseId
        } else {
            val loadedInfo = info.loadedAdapterResponseInfo
            unitId = if (loadedInfo != null) {
                val credentials = loadedInfo.credentials
                // The unit id comes from the credential key used for each network id; 9 tries
                // "placement_id" then "pubid", and unlisted ids or missing keys store the text
                // "null".
                when (networkId) {
                    1 -> credentials.getString("placementID")
                    14 -> credentials.getString("instanceId")
                    3 -> credentials.getString("adLocation")
                    4 -> credentials.getString("zoneId")
                    5 -> credentials.getString("zone_id")
                    23 -> credentials.getString("ad_unit_id")
                    24 -> credentials.getString("placementid")
                    9 -> credentials.getString("placement_id") ?: credentials.getString("pubid")
                    10 -> credentials.getString("placementid")
                    11 -> credentials.getString("spotId")
                    else -> null
                } ?: "null"
            } else {
                "null"
            }
        }
        // Existing extras are kept; id 0 labels with the request's network name, others with
        // "Lost".
        if (extras == null) {
            val label = if (networkId == 0) (request as ContentRequest).networkName else "Lost"
            extras = MediationExtras(null, label, "gad", NetworkCatalog.findById(networkId))
        }
        return null
    }
}
