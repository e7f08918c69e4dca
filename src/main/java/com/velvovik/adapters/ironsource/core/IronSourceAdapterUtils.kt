/*
 * Holds one IronSourceBridge per ad unit id from the moment a Core request is created until
 * LevelPlay reports the ad it loaded for that unit. createBridgeAdapter registers the bridge, and
 * takeCoreAd removes it, returning the bridge's Core ad when the Core network won or telling the
 * bridge it lost otherwise.
 */
package com.velvovik.adapters.ironsource.core

import ads.dispatch.AdTask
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

    @JvmField
    val bridges = ConcurrentHashMap<String, IronSourceBridge>()

    @JvmStatic
    fun isCasNetwork(adNetwork: String?): Boolean {
        // A null network name also counts as the Core network, and the comparison ignores case, so
        // "CAS.AI" matches.
        return adNetwork == null || adNetwork.lowercase(Locale.ROOT) == "cas.ai"
    }

    @JvmStatic
    fun takeCoreAd(ad: BaseMediationAd, request: MediationRequest, info: LevelPlayAdInfo): MediationAd? {
        // Removing the bridge means a second report for the same unit finds none, so
        // notifyCoreLoss runs at most once per bridge.
        val bridge = bridges.remove((request as AdLoadRequest).unitId)
        val adNetwork: String = info.adNetwork
        if (isCasNetwork(adNetwork)) {
            val coreInfo = bridge?.coreAd
            // With no bridge, or no Core ad in it, the error is logged and the ad falls through to
            // the non-Core path below.
            if (coreInfo == null) {
                AdLog.log(request, "Invalid state. Loaded Core ad without Core adapter", Log.ERROR)
            } else {
                ad.setInformation(coreInfo)
                if (AdServices.isDebug()) {
                    if (AdLog.isLoggable(request, Log.VERBOSE)) {
                        AdLog.log(request, "${ad.sourceName}: (D) Applied Core Ad", Log.VERBOSE)
                    }
                    val instanceName: String = info.instanceName
                    // In debug builds the instance name is read as the floor price, e.g. "2.5"
                    // gives 2.5; a non-numeric name skips the check.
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
            // Extras are filled only when missing; ads from source 14 take the request's network
            // name as label, all others get "Lost".
            val label = if (sourceId == 14) (request as ContentRequest).networkName else "Lost"
            ad.extras = MediationExtras(
                null,
                label,
                "is",
                NetworkCatalog.findById(sourceId)
            )
        }
        if (bridge != null) {
            // After notifyCoreLoss the bridge's coreAd is null, unless the Core ad was already
            // delivered to a translator, in which case that ad is still returned.
            bridge.notifyCoreLoss(ad.costPerMille, sourceId)
            return bridge.coreAd
        }
        return null
    }

    @JvmStatic
    fun createBridgeAdapter(request: MediationRequest) {
        // The check is case-sensitive; requests whose network name lacks "Core" get no bridge, so
        // takeCoreAd later finds none.
        if ((request as ContentRequest).networkName.contains("Core")) {
            if (AdServices.isDebug()) {
                Log.d("CAS.AI_C", "(D) Created adapter ${(request as AdLoadRequest).unitId}")
            }
            val loadRequest = request as AdLoadRequest
            val bannerSize = if (loadRequest.format.isBanner()) (loadRequest.asBannerRequest() as BannerAdRequest2).bannerSize else null
            bridges[loadRequest.unitId] = IronSourceBridge(loadRequest.format, bannerSize)
        }
    }

    /** A LevelPlay load of the custom adapter joins the bridge of its ad unit (AdTask case 22). */
    @JvmStatic
    fun loadAd(data: AdData, bridge: AdapterBridge, listener: AdapterAdListener) {
        AdExecutor.execute(AdTask(data, bridge, listener))
    }
}
