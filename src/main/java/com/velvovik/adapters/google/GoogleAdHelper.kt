/*
 * Links Google Mobile Ads to the mediation layer. buildAdRequest turns a mediation request into an
 * AdRequest with network extras, consent flags and optional bridge routing. toAdError maps load
 * errors to the SDK's error type. applyRevenue and reportImpression fill in revenue fields and
 * report impressions. The bridge is registered in AdapterUtils.pendingLoads and on the info holder
 * before the request is built.
 */
package com.velvovik.adapters.google

import android.util.Log
import android.os.Bundle
import com.velvovik.adapters.google.core.AdapterUtils
import com.velvovik.adapters.google.core.BridgeHandle
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.adapters.google.core.GadLoadBridge
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.base.AdExecutor
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import errors.AdError as AdError2
import logging.AdLog
import java.lang.ref.WeakReference

/**
 * The receiver must implement AdLoadRequest, ExtrasStore and ContentRequest, or the casts throw.
 * Query info type, banner size extras and markup are added only when there is no info holder or
 * there is markup. Example: a network without Core in its name, with no parameters and no consent
 * limits, gets no extras bundle and a 15000 ms timeout.
 */
fun MediationRequest.buildAdRequest(infoHolder: GoogleAdInfoHolder?): AdRequest {
    val requestBuilder = AdRequest.Builder()
    val extrasBundle = Bundle(6)

    val loadRequest = this as AdLoadRequest
    val extras = this as ExtrasStore
    val markup = loadRequest.markup
    if (infoHolder == null || markup != null) {
        extras.getStringParameter("query_info_type")?.let {
            extrasBundle.putString("query_info_type", it)
        }
        // when takes the first branch that matches, so adaptive wins over inline, and a fixed size
        // adds neither pair.
        if (loadRequest.format.isBanner() && this is MediationBannerAdRequest) {
            val bannerSize = (this as BannerAdRequest2).bannerSize
            when {
                bannerSize.isAdaptive -> {
                    extrasBundle.putInt("adaptive_banner_w", bannerSize.width)
                    extrasBundle.putInt("adaptive_banner_h", bannerSize.height)
                }
                bannerSize.isInline() -> {
                    extrasBundle.putInt("inlined_adaptive_banner_w", bannerSize.width)
                    extrasBundle.putInt("inlined_adaptive_banner_h", bannerSize.height)
                }
            }
        }
        // An empty markup still enters this block but is not set as the ad string.
        if (!markup.isNullOrEmpty()) {
            requestBuilder.setAdString(markup)
        }
    }
    extras.getStringParameter("gad_request_agent")?.let {
        requestBuilder.setRequestAgent(it)
    }
    extras.getStringParameter("placement_req_id")?.let {
        extrasBundle.putString("placement_req_id", it)
    }

    val consentData = AdServices.consentInfo
    // Only an explicit false adds npa; a null consent answer leaves it out, as does a null
    // do-not-sell answer below.
    if (consentData.getConsent(0) == false) {
        extrasBundle.putString("npa", "1")
    }
    // rdp (restricted data processing) is added only when the user opted out of the sale of data.
    if (consentData.getDoNotSell() == true) {
        extrasBundle.putInt("rdp", 1)
    }

    // The bundle is attached only when at least one key was written.
    if (extrasBundle.size() > 0) {
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
    }

    // This needs both a Core network name and an info holder; if either is missing, the timeout
    // branch runs.
    if ((this as ContentRequest).networkName.contains("Core") && infoHolder != null) {
        // Route the load through the CAS bridge adapter
        val bannerSize = if (loadRequest.format.isBanner()) {
            (loadRequest.asBannerRequest() as BannerAdRequest2).bannerSize
        } else null

        // The same fresh id keys pendingLoads and goes into the BridgeHandle parcelable.
        val requestID = AdapterUtils.requestCounter.incrementAndGet()
        val bridge = GadLoadBridge(requestID, loadRequest.format, bannerSize)
        AdapterUtils.pendingLoads.put(requestID, bridge)
        val bridgeBundle = Bundle()
        bridgeBundle.putParcelable("cas_core", BridgeHandle(requestID, bridge))
        requestBuilder.addNetworkExtrasBundle(CASBridge::class.java, bridgeBundle)
        infoHolder.bridge = bridge
    } else {
        requestBuilder.setHttpTimeoutMillis(15000)
    }

    return requestBuilder.build()
}

/**
 * Causes from the velvovik domain win: 3 means no fill and 9 means no connection. Any
 * other cause code keeps the outer code and message. Request-side errors from Google map to code
 * 10.
 */
fun LoadAdError.toAdError(): AdError2 {
    // A cause from another domain falls through to the outer code mapping. Example: a velvovik
    // cause with code 3 gives NO_FILL whatever the outer code is.
    cause?.let { cause ->
        if (cause.domain == "com.velvovik") {
            return when (cause.code) {
                3 -> AdError2.NO_FILL
                9 -> AdError2.NO_CONNECTION
                else -> AdError2(code, message)
            }
        }
    }

    return when (code) {
        AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_APP_ID_MISSING,
        AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH, AdRequest.ERROR_CODE_INVALID_AD_STRING ->
            AdError2(10, message)
        AdRequest.ERROR_CODE_NETWORK_ERROR ->
            AdError2.NO_CONNECTION
        AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_MEDIATION_NO_FILL ->
            AdError2.NO_FILL
        else -> AdError2(0, message)
    }
}

/**
 * With an AdBridge, the content's precision, CPM and creative id are copied and the AdValue is
 * ignored. Without one, only USD values with a known precision are taken: ESTIMATED gives 3,
 * PRECISE gives 1, and any other gives 0, which is logged and rejected. Example: 2500 micros gives
 * costPerMille 2.5. onAdImpression fires afterwards on every path.
 */
fun MediationAd.applyRevenue(value: AdValue?, adBridge: AdBridge?) {
    if (adBridge != null) {
        val content = adBridge.content
        this.revenuePrecision = content.revenuePrecision
        this.costPerMille = content.costPerMille
        this.creativeId = content.creativeId
    } else {
        if (value != null) {
            val priseAccuracy = when (value.precisionType) {
                AdValue.PrecisionType.ESTIMATED -> 3
                AdValue.PrecisionType.PRECISE -> 1
                else -> 0
            }
            if (value.currencyCode != "USD" || priseAccuracy == 0) {
                listener?.let { AdLog.log(it, "Invalid Ad value ${value.currencyCode} precision code $priseAccuracy", Log.WARN) }
            } else {
                this.revenuePrecision = priseAccuracy
                this.costPerMille = value.valueMicros / 1000.0
                if (AdServices.isDebug()) {
                    listener?.let { AdLog.log(it, "(D) Refresh revenue ${value.valueMicros}", Log.VERBOSE) }
                }
            }
        } else {
            listener?.let { AdLog.log(it, "Invalid internal logic: Ad value cannot be null", Log.WARN) }
        }
    }
    listener?.onAdImpression(this)
}

/**
 * Without a listener and without known revenue, nothing happens. With a listener, the delayed task
 * holds the ad weakly, so an ad that has been collected skips the report.
 */
fun BaseMediationAd.reportImpression(wrapper: AdBridge?) {
    // Precision 1 means the precise revenue is already known
    if (revenuePrecision == 1 || wrapper != null) {
        applyRevenue(null, wrapper)
    } else if (listener != null) {
        val reference = WeakReference(this)
        AdExecutor.schedule(AdapterUtils.loadTimeout, Runnable {
            val ad = reference.get() ?: return@Runnable
            ad.listener?.onAdImpression(ad)
        })
    }
}
