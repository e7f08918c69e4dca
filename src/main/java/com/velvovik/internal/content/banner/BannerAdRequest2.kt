/*
 * Describes a banner load request whose size decides both a size index and, except for native
 * requests, the ad format. onValueChanged keeps bannerSize, sizeIndex and format consistent
 * whenever a new size arrives, and copyFrom carries both size fields over from another banner
 * request. The two layout parameter builders turn the stored size into pixels for the current
 * display density.
 */
package com.velvovik.internal.content.banner

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.AdFormat
import ads.AdSize as AdSize2

open class BannerAdRequest2(
    format: AdFormat,
    casId: String
) : AdLoadRequest(format, casId), MediationBannerAdRequest {

    /** Size index: 0, 1 and 2 for the matching standard sizes, 3 for any other size. */
    var sizeIndex: Int =
        if (format == AdFormat.MEDIUM_RECTANGLE || format == AdFormat.NATIVE) 2 else 0
        private set

    /**
     * Starts as MEDIUM_RECTANGLE only for index 2, that is for medium rectangle and native
     * formats.
     */
    var bannerSize = if (sizeIndex != 2) AdSize2.BANNER else AdSize2.MEDIUM_RECTANGLE
        private set

    override fun onValueChanged(value: AdSize2) {
        if (bannerSize != value) {
            bannerSize = value
            sizeIndex = when (value.toStandardSize()) {
                AdSize2.BANNER -> 0
                AdSize2.LEADERBOARD -> 1
                AdSize2.MEDIUM_RECTANGLE -> 2
                else -> 3
            }
            // Native requests keep their format; otherwise an inline size wins, then index 2 gives
            // a medium rectangle, and every other size is a plain banner.
            if (format != AdFormat.NATIVE) {
                format = if (value.isInline())
                    AdFormat.INLINE_BANNER
                else if (sizeIndex == 2)
                    AdFormat.MEDIUM_RECTANGLE
                else
                    AdFormat.BANNER
            }
        }
    }

    override fun isAssignableTo(request: AdLoadRequest): Boolean {
        return request is MediationBannerAdRequest && (request as BannerAdRequest2).bannerSize == bannerSize
    }

    override fun copyFrom(request: AdLoadRequest) {
        super.copyFrom(request)
        if (request is MediationBannerAdRequest) {
            val other = request as BannerAdRequest2
            bannerSize = other.bannerSize
            sizeIndex = other.sizeIndex
        }
    }

    fun createAdaptiveLayoutParams(): ViewGroup.LayoutParams {
        var size = bannerSize
        val context: Context = AdServices.contextService.getContext()
        val index = sizeIndex
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Standard indexes snap to their standard size; index 3 keeps bannerSize as it is.
        when (index) {
            0 -> size = AdSize2.BANNER
            1 -> size = AdSize2.LEADERBOARD
            2 -> size = AdSize2.MEDIUM_RECTANGLE
        }
        val density = displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: a 50 dp height at density 2.75
        // gives 137.5 + 0.5, so 138 px.
        val height = (size.height * density + 0.5f).toInt()
        return ViewGroup.LayoutParams((size.width * density + 0.5f).toInt(), height)
    }

    fun createFixedLayoutParams(): ViewGroup.LayoutParams {
        val size = bannerSize
        val context: Context = AdServices.contextService.getContext()
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Height is limited to 250 dp
        val heightDp = if (size.height >= 250) 250 else size.height
        val density = displayMetrics.density
        // Only the height is capped: a 600 dp tall size yields 250 dp, while the width is used in
        // full.
        return ViewGroup.LayoutParams(
            (size.width * density + 0.5f).toInt(),
            (heightDp * density + 0.5f).toInt()
        )
    }

    fun bindToAd(ad: MediationBannerAd) {

        onAdLoaded(ad, null)
    }
}
