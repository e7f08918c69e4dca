/*
 * Adapts a loaded Pangle banner to the mediation banner interface. createView hands out the SDK's
 * banner view and registers this wrapper for its interaction events. Those events are then relayed
 * to the inherited listener as click and shown events.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.velvovik.internal.content.banner.BannerAdRequest2 as BannerContentRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationBannerAdRequest as BannerAdRequest2
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2

internal class PangleBannerAdWrapper(
    val bannerAd: PAGBannerAd,
) : BaseMediationAd(),
    MediationBannerAd2,
    PAGBannerAdInteractionListener {

    override fun createView(containerRequest: BannerAdRequest2, listener: MediationAdListener): View {
        bannerAd.setAdInteractionListener(this)
        val bannerView = bannerAd.bannerView
        // The container request is cast to the internal banner request type so it can size the
        // view, and any other implementation throws a ClassCastException here.
        bannerView.layoutParams = (containerRequest as BannerContentRequest).createAdaptiveLayoutParams()
        return bannerView
    }

    override fun destroy() {
        // Base cleanup runs before the Pangle banner itself is released.
        super.destroy()
        bannerAd.destroy()
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdDismissed() {
        // No callback
    }

    override fun onAdShowed() {
        listener?.onAdShown(this)
    }
}
