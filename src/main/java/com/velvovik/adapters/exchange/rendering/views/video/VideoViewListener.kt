/*
 * Both callbacks default to empty bodies, so a subclass overrides only the outcome it needs.
 * Nothing here switches threads itself.
 */
package com.velvovik.adapters.exchange.rendering.views.video

import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.VideoAdView
import com.velvovik.adapters.exchange.rendering.views.AdDetails

/** Told, on the main thread, whether a VideoAdView's video loaded. */
abstract class VideoViewListener {
    open fun onVideoLoaded(adView: VideoAdView, adDetails: AdDetails) {}

    open fun onVideoLoadFailed(adView: VideoAdView, error: AdException) {}
}
