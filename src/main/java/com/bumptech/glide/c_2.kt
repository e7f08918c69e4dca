/*
 * Groups unrelated static helpers. They map Mintegral error text to SDK error codes, read a
 * placement id, and append URL path segments. They also tag AppLovin MAX ads through their
 * parameter map and wrap class-name and status-line lookups.
 */
package com.bumptech.glide

import com.applovin.impl.mediation.MaxAdImpl
import com.applovin.impl.sdk.l_2
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import urls.UrlBuilder

/** URL helpers of the SDK, under the name its callers use. (SDK helper, not part of Glide.) */
object c_2 {
    /** The SDK's error for a Mintegral error message, which carries no code. */
    @JvmStatic
    fun F(message: String?): errors.AdError {
        // Null text gives the shared INTERNAL_ERROR. Otherwise matching ignores case because the
        // text is lowercased, while the error keeps the original message.
        val text = message?.lowercase() ?: return errors.AdError.INTERNAL_ERROR
        // The first matching branch wins: "Network timeout" gives code 8, since "timeout" is
        // tested before "network".
        return when {
            "no fill" in text || "no ads" in text -> errors.AdError(3, message)
            "not initialized" in text -> errors.AdError(6, message)
            "timeout" in text -> errors.AdError(8, message)
            "network" in text -> errors.AdError(1, message)
            else -> errors.AdError(0, message)
        }
    }

    /** The Mintegral placement id the request carries ("placement_id"), or null. */
    @JvmStatic
    fun G(request: com.velvovik.mediation.core.MediationRequest): String? =
        request.getParameter("placement_id")?.toString()

    /** Appends path segments, each split at '/', to the URL being built. */
    @JvmStatic
    fun b(builder: UrlBuilder, vararg segments: String): UrlBuilder {
        // Empty pieces are dropped, so "a//b/" adds "a" and "b". The builder is changed in place,
        // and the same instance is returned for chaining.
        for (segment in segments) builder.segments.addAll(segment.split('/').filter { it.isNotEmpty() })
        return builder
    }

    // AppLovin SDK internals that R8 merged into this class (stand-ins in stubs/com/applovin/impl).

    /** The SDK's own record of a loaded MAX ad, or null for another kind of ad. */
    @JvmStatic
    fun B(ad: MaxAd): MaxAdImpl? = ad as? MaxAdImpl

    /** The SDK's internal handle the MAX ad objects are built on. */
    @JvmStatic
    fun C(sdk: AppLovinSdk): l_2 = l_2(sdk)

    /** Sets a value on the loaded ad for the SDK's own use. */
    @JvmStatic
    fun H(ad: MaxAdImpl, key: String, value: Int) {
        // A later call with the same key overwrites the earlier value.
        ad.parameters[key] = value
    }

    /** Hands the ad over to the SDK as one that the bridge applied. */
    @JvmStatic
    fun I(sdk: AppLovinSdk, ad: MaxAdImpl) {
        // Stores the SDK object itself under "applied_by", in the same parameter map H writes to.
        ad.parameters["applied_by"] = sdk
    }

    /** A class's qualified name, for messages (app/compat/TypedHolder's initializer check). */
    @JvmStatic
    fun m(clazz: kotlin.reflect.KClass<*>): String? = clazz.qualifiedName

    /** An HTTP/1 status line ("HTTP/1.1 200 OK") read into its protocol, code and message (net/fendabex/Http1Codec). */
    @JvmStatic
    fun s(statusLine: String): okhttp3.internal.http.StatusLine = okhttp3.internal.http.StatusLine.parse(statusLine)
}
