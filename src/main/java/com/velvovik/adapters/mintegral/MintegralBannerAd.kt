/*
 * Wraps a Mintegral MBBannerView as a mediation banner and translates the SDK's banner callbacks
 * into load results and ad events. Load results go to loadCallback, which is cleared after the
 * first one, so only the first outcome is delivered. Clicks, impressions, full-screen opens and
 * full-screen closes go to the listener inherited from BaseMediationAd. bannerView must be
 * assigned before createView is called, and destroy hands the view to an ActionRunnable that runs
 * on AdExecutor.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import com.bumptech.glide.c_2
import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.internal.content.banner.BannerAdRequest2 as BannerAdRequestImpl
import com.velvovik.internal.content.nativead.AdLoadRequest as AdLoadRequestImpl
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAdRequest as BannerAdRequest2
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.sdk.base.AdExecutor
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAd : BaseMediationAd(), MediationBannerAd,
    BidEventListener, BannerAdListener {

    /**
     * The pending request is cast to BannerAdRequestImpl when a load succeeds and to
     * AdLoadRequestImpl when it fails, so an object of a different type throws ClassCastException
     * inside the callback.
     */
    var loadCallback: BannerAdRequest2? = null
    var bannerView: MBBannerView? = null

    override fun createView(request: BannerAdRequest2, listener: MediationAdListener): View {
        // The !! throws if bannerView was never assigned or if destroy has already cleared it.
        return bannerView!!.also {
            if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
        }
    }

    override fun destroy() {
        super.destroy()

        bannerView?.also {
            // The field is cleared before the runnable is queued, so a second destroy call finds
            // null and does nothing more.
            bannerView = null
            AdExecutor.execute(ActionRunnable(it, 1))
        }
    }

    override fun onClick(p0: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    /**
     * Closing the banner's full-screen landing is reported as onAdDismissed, and opening it
     * (showFullScreen) as onAdShown.
     */
    override fun closeFullScreen(ids: MBridgeIds?) {
        listener?.onAdDismissed(this)
    }

    override fun onCloseBanner(p0: MBridgeIds?) {
    }

    override fun onLeaveApp(p0: MBridgeIds?) {
    }

    override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
        loadCallback?.let { (it as AdLoadRequestImpl).onError(c_2.F(message)) }
        loadCallback = null
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        // The creative id is set before bindToAd, so the request already sees it when it receives
        // the ad.
        setCreativeId(bannerView?.creativeIdWithUnitId)
        loadCallback?.let { (it as BannerAdRequestImpl).bindToAd(this) }
        // After this line, a later load callback finds no request and reports nothing.
        loadCallback = null
    }

    override fun onLogImpression(ids: MBridgeIds?) {
        listener?.onAdShown(this)
    }

    override fun showFullScreen(ids: MBridgeIds?) {
        listener?.onAdShown(this)
    }

}
