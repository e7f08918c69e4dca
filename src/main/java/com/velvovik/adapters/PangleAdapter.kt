package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.adapters.pangle.PangleBannerLoadListener
import com.velvovik.adapters.pangle.PangleNativeLoadListener
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import errors.AdError

/**
 * Pangle, created by the registry for network 24: inits the SDK with the app id and loads its
 * banner and native ads, from a bid's markup when there is one; the load listeners report to the
 * request.
 */
class PangleAdapter : MediationAdapter() {
    override fun getAdapterVersion(): String = "1.0.0"

    override fun getSDKVersion(): String = PAGSdk.SDK_VERSION

    override fun initAds(request: InitRequest) {
        val config = request as AdConfig
        val appId = config.requireAppId() ?: return
        PAGSdk.init(contextService.getContext(), PAGConfig.Builder().appId(appId).build(), object : PAGSdk.PAGInitCallback {
            override fun success() = config.onInitSucceeded()

            override fun fail(code: Int, message: String) =
                config.onError(AdError(if (code == PAGSdk.ERROR_INVALID_APP_ID) 10 else 0, message))
        })
    }

    override fun loadAd(request: MediationBannerAdRequest): BidEventListener? {
        request as BannerAdRequest2
        val pagRequest = PAGBannerRequest(when (request.sizeIndex) {
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        })
        request.markup?.let(pagRequest::setAdString)
        PAGBannerAd.loadAd(request.unitId, pagRequest, PangleBannerLoadListener().also { it.listener = request })
        return null
    }

    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        val pagRequest = PAGNativeRequest()
        request.markup?.let(pagRequest::setAdString)
        PAGNativeAd.loadAd(request.unitId, pagRequest, PangleNativeLoadListener().also { it.listener = request })
        return null
    }
}
