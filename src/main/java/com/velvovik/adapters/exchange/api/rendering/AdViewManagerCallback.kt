/*
 * Forwards an AdViewManager's load, failure, click and completion reports to the
 * InterstitialView's listener. That listener may be null, in which case each report is dropped.
 */
package com.velvovik.adapters.exchange.api.rendering

import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.rendering.views.AdViewManager
import utils.JsonSizeUtils

/**
 * Hands an interstitial view's manager reports on to the view's listener; kind 0 is the only kind,
 * a full-screen view. A click that opens its page, in the activity the ad shows in when
 * there is one, is the ad's click.
 */
class AdViewManagerCallback(private val view: InterstitialView, val kind: Int) : AdViewManager.Listener {
    override fun onAdLoaded() {
        view.interstitialViewListener?.onAdLoaded(view)
    }

    override fun onAdFailed(error: AdException) {
        view.interstitialViewListener?.onAdFailed(view, error)
    }

    override fun onAdClicked(url: String?) {
        // A null or empty URL is neither opened nor reported as a click.
        if (url.isNullOrEmpty()) return
        try {
            // The manager's context reference is preferred; the view's own context is used when
            // the manager, its reference or the referenced context is gone.
            JsonSizeUtils.openUrl(view.adViewManager?.contextReference?.get() ?: view.context, url)
        } catch (e: Exception) {
            // If opening the URL throws, the click is not reported.
            return
        }
        view.interstitialViewListener?.onAdClicked(view)
    }

    override fun onAdCompleted() {
        // The dialog hears of completion before the listener does.
        view.interstitialDialog?.onVideoCompleted()
        view.interstitialViewListener?.onAdCompleted(view)
    }
}
