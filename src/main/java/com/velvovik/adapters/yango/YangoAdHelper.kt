/*
 * Shared Yandex helpers that turn a mediation request into SDK request settings and turn SDK
 * results back into mediation events. Request parameters come from the request's cas_mediation_obj
 * map, or from defaultParams when that is absent, and bidding markup and targeting location are
 * added only when present. Impression data is parsed into cost per mille and precision before the
 * listener hears of the impression. SDK error codes are mapped onto the mediation error set.
 */
package com.velvovik.adapters.yango

import errors.AdError as AdError2
import android.content.res.Configuration
import android.location.Location
import android.util.Log
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationCallbacks
import com.velvovik.mediation.core.MediationRequest
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import config.AdapterSdkConstants
import logging.AdLog
import org.json.JSONObject

/**
 * Sent as the request parameters whenever the request carries no cas_mediation_obj map.
 */
internal val defaultParams: HashMap<String, String> = hashMapOf(
    "adapter_network_name" to "cas",
    "adapter_version" to "7.18.2.0"
).apply {
    put("adapter_network_sdk_version", "4.6.3")
}

/**
 * Returns false and reports error code 2 only in landscape; portrait and undefined orientations
 * pass.
 */
internal fun MediationRequest.checkOrientation(): Boolean {
    val orientation = AdServices.contextService.getApplication()!!.resources.configuration.orientation
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        onError(AdError2(2, "Yandex Ads support Portrait orientation only"))
        return false
    }
    return true
}

internal fun BannerAdRequest2.getBannerSize(): BannerAdSize {
    // Adaptive or inline requests get an inline size, and all others get a fixed size, both built
    // from the same width and height.
    return if (bannerSize.isAdaptive || bannerSize.isInline()) {
        BannerAdSize.inlineSize(AdServices.contextService.getApplication()!!, bannerSize.width, bannerSize.height)
    } else {
        BannerAdSize.fixedSize(AdServices.contextService.getApplication()!!, bannerSize.width, bannerSize.height)
    }
}

internal fun MediationRequest.buildRequestConfiguration(): AdRequestConfiguration {
    return AdRequestConfiguration.Builder(unitId).run {
        setParameters(getRequestParameters())
        // Bidding data is set only when markup exists, and location only when targeting provides
        // one.
        markup?.let {
            setBiddingData(it)
        }
        AdapterSdkConstants.targeting.location?.let {
            setLocation(it)
        }
        build()
    }
}

internal fun AdInfo.getCreativeId(): String? {
    // Returns the first non-null creative id in list order, or null when the list is empty or
    // every id is null.
    creatives.forEach {
        it.creativeId?.let { creativeId -> return creativeId }
    }
    return null
}

internal fun MediationRequest.getRequestParameters(): Map<String, String> {
    // Falls back to defaultParams when the parameter is missing or is not a Map.
    return (getParameter("cas_mediation_obj") as? Map<String, String>) ?: defaultParams
}

internal fun MediationAd.reportImpression(data: ImpressionData?) {
    // Without a listener nothing is parsed or reported.
    listener?.let {
        try {
            if (data != null && data.rawData.isNotEmpty()) {
                with(JSONObject(data.rawData)) {
                    // optDouble yields NaN when revenueUSD is absent or not a number, which leaves
                    // the revenue fields unchanged; for example, 0.002 gives a costPerMille of
                    // 2.0.
                    val revenueUSD = optDouble("revenueUSD")
                    if (!revenueUSD.isNaN()) {
                        costPerMille = revenueUSD * 1_000
                        // 3 marks an estimated revenue, 2 a precise one
                        revenuePrecision = if (optString("precision") == "estimated")
                            3
                        else
                            2
                    }
                }
            }
        } catch (t: Throwable) {
            if (AdLog.isLoggable(it, Log.ERROR)) {
                AdLog.log(
                    it,
                    "$sourceName: Impression data error ${Log.getStackTraceString(t)}",
                    Log.ERROR
                )
            }
        }

        // Runs even after a parse failure, so a malformed payload still counts as an impression.
        it.onAdImpression(this)
    }
}

internal fun MediationCallbacks.reportLoadError(error: AdRequestError) {
    onError(
        when (error.code) {
            3 -> {
                AdError2.NO_CONNECTION
            }

            4 -> {
                AdError2.NO_FILL
            }

            2 -> {
                AdError2(10, error.description)
            }

            else -> AdError2(0, error.description)
        }
    )
}
