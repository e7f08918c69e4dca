/*
 * The callback contract through which an InterstitialView reports each stage of its ad. Every
 * method receives the view, so one listener can serve several interstitials, and a failure also
 * carries its AdException.
 */
package com.velvovik.adapters.exchange.rendering.bidding

import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.InterstitialView

/** What an InterstitialView reports about its ad, on the main thread. */
interface InterstitialViewListener {
    fun onAdLoaded(view: InterstitialView)

    fun onAdFailed(view: InterstitialView, error: AdException)

    fun onAdDisplayed(view: InterstitialView)

    fun onAdClicked(view: InterstitialView)

    /** The video played to its end. */
    fun onAdCompleted(view: InterstitialView)

    fun onAdClosed(view: InterstitialView)
}
