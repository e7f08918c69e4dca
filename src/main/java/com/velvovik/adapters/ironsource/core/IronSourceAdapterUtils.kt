package com.velvovik.adapters.ironsource.core

import android.util.Log

import tracking.AdEventTracker

import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.base.AdExecutor
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.unity3d.mediation.LevelPlayAdInfo

import errors.AdError
import logging.AdLog

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object IronSourceAdapterUtils {

    /**
     * One bridge per unit id; takeCoreAd removes it, so each bridge is resolved at most once.
     */
    @JvmField
    val bridges = ConcurrentHashMap<String, IronSourceBridge>()

    @JvmStatic
    fun isCasNetwork(adNetwork: String?): Boolean {
        // A null network name is treated the same as the CAS network.
        return adNetwork == null || adNetwork.lowercase(Locale.ROOT) == "cas.ai"
    }

    @JvmStatic
    fun takeCoreAd(ad: BaseMediationAd, request: MediationRequest, info: LevelPlayAdInfo): MediationAd? {
        // Removed before checking the network so the bridge never outlives this load result.
        val bridge = bridges.remove((request as AdLoadRequest).unitId)
        val adNetwork: String = info.adNetwork
        if (isCasNetwork(adNetwork)) {
            val coreInfo = bridge?.coreAd
            // A CAS ad with no stored core ad is logged as an error and then handled like any
            // other network's ad.
            if (coreInfo == null) {
                AdLog.log(request, "Invalid state. Loaded Core ad without Core adapter", Log.ERROR)
            } else {
                ad.setInformation(coreInfo)
                if (AdServices.isDebug()) {
                    if (AdLog.isLoggable(request, Log.VERBOSE)) {
                        AdLog.log(request, "${ad.sourceName}: (D) Applied Core Ad", Log.VERBOSE)
                    }
                    val instanceName: String = info.instanceName
                    // In debug builds the instance name is read as the core floor; a non-numeric
                    // name skips the check.
                    val coreFloor = instanceName.toDoubleOrNull()
                    if (coreFloor != null && ad.costPerMille < coreFloor) {
                        AdLog.log(
                            request,
                            "(D) Invalid Mediation logic. Ad loaded price ${ad.costPerMille} bellow the floor $coreFloor",
                            Log.ERROR
                        )
                    }
                }
                return coreInfo
            }
        }
        AdEventTracker.trackLoad(ad, info, adNetwork)
        val sourceId = ad.sourceId
        if (ad.extras == null) {
            // Source 14 keeps the request label; any other source is tagged "Lost".
            val label = if (sourceId == 14) (request as ContentRequest).networkName else "Lost"
            ad.extras = MediationExtras(
                null,
                label,
                "is",
                NetworkCatalog.findById(sourceId)
            )
        }
        if (bridge != null) {
            // Another network won, so the core ad is released. Nothing is returned unless core was
            // already applied, in which case the kept core ad comes back.
            bridge.notifyCoreLoss(ad.costPerMille, sourceId)
            return bridge.coreAd
        }
        return null
    }

    @JvmStatic
    fun createBridgeAdapter(request: MediationRequest) {
        // Bridges are made only for requests whose label contains "Core".
        if ((request as ContentRequest).networkName.contains("Core")) {
            if (AdServices.isDebug()) {
                Log.d("CAS.AI_C", "(D) Created adapter ${(request as AdLoadRequest).unitId}")
            }
            val loadRequest = request as AdLoadRequest
            // Banner requests keep their size on the bridge; other formats pass null.
            val bannerSize = if (loadRequest.format.isBanner()) (loadRequest.asBannerRequest() as BannerAdRequest2).bannerSize else null
            bridges[loadRequest.unitId] = IronSourceBridge(loadRequest.format, bannerSize)
        }
    }

    @JvmStatic
    fun loadAd(data: AdData, bridge: AdapterBridge, listener: AdapterAdListener) {
        AdExecutor.execute { startLoad(data, bridge, listener) }
    }

    /**
     * (AdTask case 22) A LevelPlay load of the custom adapter joins the bridge of its ad unit: the
     * first one starts the core ad load, later ones wait for it or take an ad already loaded.
     */
    private fun startLoad(adData: AdData, adapter: AdapterBridge, adapterAdListener: AdapterAdListener) {
        // A missing adUnitData gives the string "null" as the key, which finds no bridge and takes
        // the failure path below.
        val instanceId = adData.adUnitData?.get("adUnitId").toString()
        val bridge = bridges[instanceId]

        // No bridge is registered for this ad unit id, so the load fails at once with no fill
        // instead of waiting for a result that cannot come.
        if (bridge == null) {
            if (AdServices.isDebug()) {
                val floorKey = adData.getString("instanceName")
                Log.v("CAS.AI_C", "(D) ${adData.adUnitData?.get("adUnit")} load floor $floorKey but adapter not found")
            }
            adapterAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 0, "Invalid state")
            return
        }
        val bannerSize = bridge.adCallback

        // The lock guards the bridge's queue and state; every early return below unlocks before
        // calling the listener, so no callback runs while it is held.
        bridge.lock.lock()
        val adFormat = bridge.adFormat

        // Full-screen formats keep at most one pending translator, banners two; older ones are
        // dropped first so a new one fits, and a dropped one no longer reaches its listener.
        val countForNextLoad = if (adFormat.isBanner) 2 else 1
        while (bridge.pendingLoads.size >= countForNextLoad) {
            val dropped = bridge.pendingLoads.removeFirst()
            dropped.listener = null
            if (AdServices.isDebug()) {
                AdLog.log(dropped, "(D) Removed with timeout", 2)
            }
        }

        // An ad already applied on this bridge blocks a further load.
        if (bridge.coreApplied) {
            bridge.lock.unlock()
            AdLog.log(bridge, "Invalid load state. Skip load with ad already applied", 6)
            adapterAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 3, AdError.INVALID_STATE.message)
            return
        }

        // A stored core error is replayed to each new load so the mediation layer sees the same
        // failure.
        val coreError = bridge.lastError
        if (coreError != null) {
            bridge.lock.unlock()
            adapterAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, coreError.code, coreError.message)
            return
        }

        // The instance name carries the floor price; "1,25" is read as 1.25, and any other text
        // refuses the load with code 10.
        val instanceName = adData.getString("instanceName")
        val floor = instanceName?.toDoubleOrNull() ?: instanceName?.replace(',', '.')?.toDoubleOrNull()
        if (floor == null) {
            bridge.lock.unlock()
            AdLog.log(bridge, "Skip load with invalid floor: $instanceName", 5)
            adapterAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 10, "Invalid floor: $instanceName")
            return
        }

        // The translator is registered on the adapter and queued before the core ad starts, so a
        // result arriving right after the start finds it.
        val translator = IronSourceTranslator(adFormat, floor, adapterAdListener)
        adapter.setTranslator(translator)
        bridge.pendingLoads.add(translator)

        val activeContent = bridge.activeContent
        // Only the first load creates and starts the core ad; later loads are answered from content
        // already loaded or wait for the response.
        if (activeContent == null) {
            val coreRequest = try {
                AdRequestFactory.createRequest(adFormat, AdRequestFactory.currentCasId)
            } catch (e: Throwable) {
                bridge.lock.unlock()
                adapterAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 0, e.message)
                return
            }
            // The lock is released before the request starts, so its callbacks that take the lock
            // again cannot deadlock.
            bridge.activeContent = coreRequest
            bridge.lock.unlock()
            if (bannerSize != null) {
                coreRequest.onValueChanged(bannerSize)
            }
            if (AdServices.isDebug()) {
                AdLog.log(translator, "(D) Init and load core ad $bannerSize", 3)
            }
            coreRequest.loadAdapter(33)
            coreRequest.setCallback(bridge)
            coreRequest.initAdapter()
        } else {
            val coreContent = bridge.coreAd
            bridge.lock.unlock()
            if (coreContent != null) {
                bridge.onAdLoaded(activeContent, coreContent)
            } else if (AdServices.isDebug()) {
                AdLog.log(translator, "(D) Wait to load response", 2)
            }
        }
    }
}
