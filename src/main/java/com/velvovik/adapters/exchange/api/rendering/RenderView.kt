/*
 * Renders a won exchange bid inside this FrameLayout through an AdViewManager and passes the
 * result to the load request of the ad in callbacks. renderHtml and renderVideo build a new
 * AdUnitConfiguration on each call and give it to the manager with the bid. The manager answers
 * through the Listener methods below. callbacks must be set before the load finishes, or success
 * and failure are dropped. Playback follows the window: attaching plays the video and detaching
 * pauses it.
 */
package com.velvovik.adapters.exchange.api.rendering

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.bridge.ExchangeBidAd
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.configuration.RenderConfig
import com.velvovik.adapters.exchange.rendering.bidding.BiddingResponse
import com.velvovik.adapters.exchange.rendering.views.AdViewManager
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import errors.AdError
import utils.JsonSizeUtils
import java.lang.ref.WeakReference

/**
 * The inline view of an exchange bid: its manager renders the bid's HTML or VAST video into it,
 * and the view reports the result to the banner request of its ad (callbacks). A video plays while
 * the view is on screen.
 */
class RenderView(context: Context?, val config: RenderConfig) : FrameLayout(context), AdViewManager.Listener {
    /**
     * Built once from the view's own context, so every render call on this view reuses the same
     * manager.
     */
    private val adViewManager = AdViewManager(getContext(), this, this, null)
    internal var callbacks: ExchangeBidAd? = null

    fun setActivityForVideo(activity: Activity) {
        // onAdClicked opens URLs from this activity while it is still alive, and falls back to the
        // view's context once it has been collected.
        adViewManager.contextReference = WeakReference(activity)
    }

    @Throws(ExchangeException::class)
    fun renderHtml(bid: BiddingResponse) = render(bid, 2)

    @Throws(ExchangeException::class)
    fun renderVideo(bid: BiddingResponse) = render(bid, 4)

    /**
     * instl 2 gives an HTML unit with instlVideo false, and 4 gives a video unit with instlVideo
     * true. Because each call builds a new configuration, no setting carries over from an earlier
     * render.
     */
    private fun render(bid: BiddingResponse, instl: Int) {
        val unit = AdUnitConfiguration()
        unit.instl = instl
        unit.instlVideo = instl == 4
        adViewManager.loadBidTransaction(unit, bid)
    }

    /** A creative that cannot render fails the load of the ad. */
    fun showError(error: ExchangeException) = onAdFailed(error)

    fun destroy() = adViewManager.destroy()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adViewManager.play()
    }

    override fun onDetachedFromWindow() {
        // Pause runs before the superclass detach, the mirror of attach, where play runs after it.
        adViewManager.pause()
        super.onDetachedFromWindow()
    }

    override fun onAdLoaded() {
        // With no callbacks the load result is dropped. The cast throws ClassCastException if the
        // ad's request is not a BannerAdRequest2.
        val ad = callbacks ?: return
        (ad.request as BannerAdRequest2).bindToAd(ad)
    }

    /**
     * The failure is reported as an AdError with code 0 and the exception's message. A null
     * callbacks or a null request skips the report, and a request of another type makes the cast
     * throw.
     */
    override fun onAdFailed(error: AdException) {
        (callbacks?.request as AdLoadRequest?)?.onError(AdError(0, error.message))
    }

    override fun onAdClicked(url: String?) {
        // A null or empty URL opens nothing and is not reported as a click.
        if (url.isNullOrEmpty()) return
        try {
            JsonSizeUtils.openUrl(adViewManager.contextReference?.get() ?: context, url)
        } catch (e: Exception) {
            // If opening the URL throws, the click is not reported to the ad's listener.
            return
        }
        callbacks?.let { it.listener?.onAdClicked(it) }
    }

    override fun onAdCompleted() {
    }
}
