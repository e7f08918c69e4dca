/*
 * Turns AppLovin MAX results into this SDK's own values. A MaxError becomes an AdError, and a
 * loaded MaxAd is traced back to the adapter class that filled it and then to an integer network
 * id. The extra-key helpers read semicolon-separated lists from a request's string parameters
 * under a key chosen by the request's format.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.bumptech.glide.c_2
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationRequest
import errors.AdError

// Maps AppLovin MAX error codes to CAS errors
fun MaxError.mapError(): AdError {
    // Several codes share one result: -1009 and -1000 both give NO_CONNECTION, and -5213, -5205
    // and -24 all give NOT_READY. For -1 the code is 10 only when the message contains "Disabled
    // ad format", and 0 otherwise. Where mediatedNetworkErrorMessage is empty, the MAX message is
    // used instead.
    return when (code) {
        -1 -> AdError(
            if (message.contains("Disabled ad format")) 10 else 0,
            mediatedNetworkErrorMessage.ifEmpty { message }
        )
        // -5001 becomes NO_FILL only when its message mentions MAX; otherwise its message is kept
        // under code 0.
        204 -> AdError.NO_FILL
        -5001 -> if (message.contains("MAX")) AdError.NO_FILL else AdError(0, message)
        -5603 -> AdError(10, "Ad Unit ID is invalid or disabled")
        -5602 -> AdError(1, message)
        -1001 -> AdError.TIMEOUT
        -1009,
        -1000 -> AdError.NO_CONNECTION
        -5213,
        -5205,
        -24 -> AdError.NOT_READY
        -5214 -> AdError.REACHED_CAP
        -23 -> AdError(12, null)
        else -> AdError(0, mediatedNetworkErrorMessage.ifEmpty { message })
    }
}

/**
 * The request must be both an AdLoadRequest and an ExtrasStore, or a cast here throws
 * ClassCastException.
 */
fun MediationRequest.getExtraKeysFalse(): List<String>? {
    // The key depends on the request's format, so each format reads its own list. The value is
    // split on ';'; a missing parameter yields null rather than an empty list.
    val key = (this as AdLoadRequest).format.keyName() + "_extra_keys_false"
    return (this as ExtrasStore).getStringParameter(key)?.split(";")
}

/**
 * Reads the "_extra_keys_true" list for the format. For example "a;b" gives [a, b], while "a;b;"
 * also keeps a trailing empty string.
 */
fun MediationRequest.getExtraKeysTrue(): List<String>? {
    val key = (this as AdLoadRequest).format.keyName() + "_extra_keys_true"
    return (this as ExtrasStore).getStringParameter(key)?.split(";")
}

@Suppress("UNUSED_PARAMETER")
fun MaxAdWaterfallInfo.checkWaterfall(request: MediationRequest) {
}

fun MaxAd.getNetworkId(): Int {
    val adInfo = c_2.B(this)
    var mediatedClass: String? = null
    if (adInfo != null) {
        // Any exception while reading the name counts as having no name, so the waterfall fallback
        // below is tried.
        mediatedClass = try {
            // A value is kept only if it contains "MediationAdapter"; any other value is dropped.
            adInfo.b()?.takeIf { it.contains("MediationAdapter") }
        } catch (e: Throwable) {
            null
        }
        if (mediatedClass == null && AdServices.isDebug()) {
            Log.e("CAS.AI_C", "Failed to get adapter class name")
        }
    }
    // The fallback is the first waterfall response in AD_LOADED state. If it is also missing, the
    // function ends with 5, the same id that an AppLovin adapter gets.
    val adapterClass = mediatedClass
        ?: waterfall?.networkResponses?.firstOrNull { it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED }
            ?.mediatedNetwork?.adapterClassName
        ?: run {
            if (AdServices.isDebug()) {
                Log.w("CAS.AI_C", "(D) Not found adapter for loaded ad: $networkName")
            }
            // This return is inside run, so it leaves getNetworkId itself and skips the name
            // mapping.
            return 5
        }
    // Strip the package and the "MediationAdapter" suffix
    val adapterId = adapterClass.substringAfterLast('.').removeSuffix("MediationAdapter")
    if (AdServices.isDebug()) {
        Log.d("CAS.AI_C", "(D) Found network: $adapterId")
    }
    // For example, a class ending in ".GoogleMediationAdapter" gives "Google" and id 0. Some names
    // share an id: Pangle and ByteDance both give 24, and BigoAds and MDBigoAds both give 19.
    return when (adapterId) {
        "Google" -> 0
        "Vungle" -> 1
        "Chartboost" -> 3
        "UnityAds" -> 4
        "AppLovin" -> 5
        "StartApp" -> 7
        "Facebook" -> 9
        "IronSource" -> 14
        "Inneractive" -> 11
        "MyTarget" -> 12
        "GoogleAdManager" -> 30
        "InMobi" -> 10
        "Pangle" -> 24
        "Yandex" -> 15
        "MDBigoAds", "BigoAds" -> 19
        "Ogury", "OguryPresage" -> 20
        "Mintegral" -> 23
        "PubMatic" -> 28
        "Verve" -> 29
        "Madex" -> 21
        "ByteDance" -> 24
        "Smaato" -> 18
        "ALYsoNetwork", "YsoNetwork" -> 25
        "HyprMX" -> 16
        else -> {
            // Unmatched names are logged even when debug mode is off, and all of them get 32.
            Log.w("CAS.AI_C", "Loaded custom network: $adapterId")
            32
        }
    }
}
