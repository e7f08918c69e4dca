/*
 * Wraps an exchange bid as a mediated banner ad that can also be loaded like a native ad,
 * displaying it in one RenderView. The constructor sizes that view from the bid, or from the
 * request's banner size when the bid has no size. load() then wires callbacks and renders the bid.
 * createView() hands back the same view, and destroy() releases it.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.api.rendering.RenderView
import com.velvovik.adapters.exchange.configuration.RenderConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingResponse
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import units.DpConverter

internal class ExchangeBidAd(
    request: MediationBannerAdRequest,
    val bid: BiddingResponse
) : BaseMediationAd(), MediationBannerAd, MediationNativeLoader {

    val view: RenderView
    var request: MediationBannerAdRequest

    init {
        val config = RenderConfig()
        // Construction fails with a ClassCastException unless the request is a ContentRequest.
        request as ContentRequest
        view = RenderView(AdServices.contextService.getApplication(), config)
        this.request = request

        // Use the banner request size when the bid has none
        if (bid.width == 0 && bid.height == 0) {
            // Reached only when the bid has no size, and it assumes the request is a
            // BannerAdRequest2.
            val size = (request as BannerAdRequest2).bannerSize
            // This writes into the shared bid, so later readers of bid.width and bid.height see
            // the fallback size.
            bid.width = size.width
            bid.height = size.height
        }

        val app = AdServices.contextService.getApplication()
        val widthPx = DpConverter.dpToPx(app, bid.width)
        val heightPx = DpConverter.dpToPx(app, bid.height)
        // Layout params take the dpToPx results, while config.size below keeps the unconverted bid
        // values.
        view.layoutParams = ViewGroup.LayoutParams(widthPx, heightPx)
        config.size = Size(bid.width, bid.height)
        config.mode = 1
    }

    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener): View {
        overrideImpressionHandling(view)
        return view
    }

    override fun destroy() {
        super.destroy()
        view.destroy()
    }

    override fun load(request: MediationRequest) {
        // Replaces the constructor's request and fails with a ClassCastException unless the
        // request is an AdLoadRequest.
        this.request = (request as AdLoadRequest).asBannerRequest()
        AdServices.contextService.activity?.let { activity ->
            view.setActivityForVideo(activity)
        }

        val bid = bid
        // Callbacks are set before rendering so render events reach this ad.
        view.callbacks = this
        try {
            if (bid.isVideo) {
                view.renderVideo(bid)
            } else {
                view.renderHtml(bid)
            }
        } catch (e: ExchangeException){
            view.showError(e)
        }
    }
}
