/*
 * Loads a MAX banner view for a mediation banner request and returns it once it has loaded.
 * startWork picks the MAX format and an optional adaptive configuration from the request's size,
 * then builds the view and starts one load. The loaded callback checks the format, sizes the view
 * and binds it to the request, and createView then returns that same view. destroy clears adView
 * at once and posts the SDK teardown to AdExecutor.
 */
package com.velvovik.adapters.applovin

import android.graphics.Color
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.bumptech.glide.c_2
import com.velvovik.adapters.applovin.core.AdapterRegistry
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError as AdError2

internal class AppLovinBannerAd : AppLovinBaseAdListener(), MediationBannerAd, MaxAdViewAdListener {

    private var adView: MaxAdView? = null

    override fun startWork(request: MediationRequest) {
        pendingRequest = request
        request as AdLoadRequest
        val banner = request.asBannerRequest() as BannerAdRequest2
        // Size index 0, 1 and 2 map to banner, leaderboard and medium rectangle. Any other index
        // fails the request with code 10 and builds no view.
        val format = when (banner.sizeIndex) {
            0 -> MaxAdFormat.BANNER
            1 -> MaxAdFormat.LEADER
            2 -> MaxAdFormat.MREC
            else -> {
                request.onError(AdError2(10, "Not supported ad size ${banner.bannerSize}"))
                return
            }
        }
        val adSize = banner.bannerSize
        val isInline = adSize.isInline()
        // An inline size gets INLINE capped at its own height, so a 320x250 inline size gives
        // width 320 and maximum height 250. An adaptive non-inline size gets ANCHORED with -1 as
        // the cap, and a fixed size passes no configuration.
        val adConfiguration = if (adSize.isAdaptive || isInline) {
            MaxAdViewConfiguration.builder()
                .setAdaptiveType(
                    if (isInline) MaxAdViewConfiguration.AdaptiveType.INLINE
                    else MaxAdViewConfiguration.AdaptiveType.ANCHORED
                )
                .setAdaptiveWidth(adSize.width)
                .setInlineMaximumHeight(
                    if (isInline) adSize.height
                    else -1
                )
                .build()
        } else {
            null
        }

        val ad = MaxAdView(request.unitId, format, adConfiguration)
        ad.setListener(this)
        ad.setRevenueListener(this)
        ad.setBackgroundColor(Color.TRANSPARENT)
        ad.layoutParams = banner.createAdaptiveLayoutParams()
        ad.setLocalExtraParameter("cas_banner_size_id", banner.sizeIndex)

        // These fixed extras are set on every banner first, and the request's own true and false
        // keys are applied after them.
        ad.setExtraParameter("force_banner", "true")
        ad.setExtraParameter("disable_auto_retries", "true")
        ad.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        ad.setExtraParameter("disable_precache", "true")
        request.getExtraKeysTrue()?.forEach { param ->
            ad.setExtraParameter(param, "true")
        }
        request.getExtraKeysFalse()?.forEach { param ->
            ad.setExtraParameter(param, "false")
        }
        adView = ad

        // Automatic refresh is stopped before loading, so the view loads only through the loadAd
        // call below.
        ad.stopAutoRefresh()
        ad.loadAd()
    }

    override fun createView(
        request: MediationBannerAdRequest,
        listener: MediationAdListener
    ): View {
        return adView!!
    }

    override fun destroy() {
        super.destroy()
        adView?.let {
            // Only the SDK teardown is deferred. The field is nulled straight away, so a later
            // onAdLoaded finds no view and reports a load failure.
            AdExecutor.post {
                it.setListener(null)
                it.setRevenueListener(null)
                it.destroy()
            }
            adView = null
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The base class reads pendingRequest, so this call must come before the request is
        // cleared below. If no request is pending, both methods return without acting.
        super.onAdLoaded(ad)
        val doRequest = pendingRequest ?: return
        pendingRequest = null
        val view = adView
        doRequest as AdLoadRequest
        // This is true when exactly one side is a medium rectangle: an MREC loaded for a banner
        // request, or a banner loaded for a MEDIUM_RECTANGLE request. Either case fails with code
        // 10.
        if (ad.format == MaxAdFormat.MREC != (doRequest.format == AdFormat.MEDIUM_RECTANGLE)) {
            val error = AdError2(
                10,
                "Incorrect format (${ad.format}) loaded for (${doRequest.format.name}) ad. " +
                        "Please verify if the ad unit ID (${ad.adUnitId}) is assigned to the correct ad format."
            )
            AdapterRegistry.handleLoadFailure(doRequest, ad, error)
            destroy()
        } else if (view == null) {
            val error = AdError2(0, "Ad loaded after View was destroyed")
            AdapterRegistry.handleLoadFailure(doRequest, ad, error)
            destroy()
        } else {
            // MAX reports sizes in dp, which are converted to pixels, so 320x50 at density 2 gives
            // a 640x100 view.
            val size = ad.size
            val viewLayout = view.layoutParams
            viewLayout.width = AppLovinSdkUtils.dpToPx(view.context, size.width)
            viewLayout.height = AppLovinSdkUtils.dpToPx(view.context, size.height)
            view.layoutParams = viewLayout

            // If the inner view is already attached, its layout params take the same pixel size.
            // Otherwise the dp width and height go to c_2.H instead.
            val adImpl = c_2.B(ad)
            if (adImpl != null) {
                val adViewWrapper = adImpl.z()
                if (adViewWrapper != null && adViewWrapper.parent != null) {
                    val viewContentLayout = adViewWrapper.layoutParams
                    viewContentLayout.width = viewLayout.width
                    viewContentLayout.height = viewLayout.height
                    adViewWrapper.layoutParams = viewContentLayout
                } else {
                    c_2.H(adImpl, "ad_view_width", size.width)
                    c_2.H(adImpl, "ad_view_height", size.height)
                }
            }

            (doRequest as BannerAdRequest2).bindToAd(this)
        }
    }

    override fun onAdExpanded(ad: MaxAd) {
        getListener()?.onAdShown(this)
    }

    override fun onAdCollapsed(ad: MaxAd) {
        getListener()?.onAdDismissed(this)
    }

}
