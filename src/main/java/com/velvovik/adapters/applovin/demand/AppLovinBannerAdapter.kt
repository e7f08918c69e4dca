/*
 * Stores each received AppLovin ad, binds this adapter to the pending banner request, and later
 * renders that ad in an AppLovinAdView sized from the request. adReceived must run before
 * createView, since createView renders the stored ad. The view's fullscreen open and close are
 * forwarded as shown and dismissed, and destroy releases the view.
 */
package com.velvovik.adapters.applovin.demand

import android.view.View

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest

internal class AppLovinBannerAdapter : AppLovinFullscreenAdapter(), MediationBannerAd, AppLovinAdViewEventListener {

    /**
     * Holds the view built by createView so destroy can release it; null before createView and
     * after destroy.
     */
    var adView: AppLovinAdView? = null

    /**
     * Banners report the load through the banner request instead of the base load listener, because the view is built later in createView.
     */
    override fun adReceived(ad: AppLovinAd) {
        loadedAd = ad
        val request = pendingRequest
        if (request != null) {
            (request as BannerAdRequest2).bindToAd(this)
        }
        // Cleared after binding, so a later adReceived finds no request to bind.
        pendingRequest = null
    }

    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener): View {
        val bannerRequest = request as BannerAdRequest2
        // Maps the size index to an AppLovin size: for example, 2 gives MREC, and any index
        // outside 0 to 2 throws.
        val adSize = when (bannerRequest.sizeIndex) {
            0 -> AppLovinAdSize.BANNER
            1 -> AppLovinAdSize.LEADER
            2 -> AppLovinAdSize.MREC
            else -> throw Exception("Not supported size")
        }
        val adView = AppLovinAdView(adSize)
        adView.setAdClickListener(this)
        adView.setAdDisplayListener(this)
        adView.setAdViewEventListener(this)
        adView.layoutParams = bannerRequest.createAdaptiveLayoutParams()
        // Renders the ad stored by adReceived, so the load must finish before this call.
        adView.renderAd(loadedAd)
        this.adView = adView
        return adView
    }

    override fun adClosedFullscreen(ad: AppLovinAd, view: AppLovinAdView) {
        listener?.onAdDismissed(this)
    }

    override fun adOpenedFullscreen(ad: AppLovinAd, view: AppLovinAdView) {
        listener?.onAdShown(this)
    }

    override fun adLeftApplication(ad: AppLovinAd, view: AppLovinAdView) {}

    override fun adFailedToDisplay(ad: AppLovinAd, view: AppLovinAdView, errorCode: AppLovinAdViewDisplayErrorCode) {}

    override fun adHidden(ad: AppLovinAd) {}

    override fun destroy() {
        // Base cleanup runs first, then the view is destroyed and dropped.
        super.destroy()
        adView?.destroy()
        adView = null
    }
}
