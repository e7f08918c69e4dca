/*
 * Shows a VAST video inside another ad. The AdViewManager, built here with the given unit
 * configuration, loads the video and plays it. Load results go to the VideoViewListener and taps
 * go to the MediationNativeAd, and each is skipped when unset. Playback starts on attach only if
 * setAutoPlay(true) was called before attach; otherwise startPlay must be called.
 */
package com.velvovik.adapters.exchange.api.rendering

import android.content.Context
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.views.AdViewManager
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewListener
import com.velvovik.mediation.MediationNativeAd

/**
 * The view of a VAST video inside another ad: its manager loads the video and plays it here. With
 * auto play the video starts once the view is on screen; a tap is the click of the ad it belongs
 * to.
 */
class VideoAdView(context: Context?, config: AdUnitConfiguration) : FrameLayout(context), AdViewManager.Listener {
    val adViewManager = AdViewManager(getContext(), this, this, null).also { it.adConfiguration = config }
    /** Where the video is placed: 1 inside a native ad. */
    var placementType = 0
    private var videoViewListener: VideoViewListener? = null
    private var autoPlay = false
    private var clickListener: MediationNativeAd? = null

    fun setVideoViewListener(listener: VideoViewListener?) {
        videoViewListener = listener
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setOnClickVideoListener(ad: MediationNativeAd?) {
        clickListener = ad
    }

    fun startPlay() = adViewManager.play()

    fun pause() = adViewManager.pause()

    fun destroy() = adViewManager.destroy()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // autoPlay is read only here, so a change made after attach takes effect only at the next
        // attach.
        if (autoPlay) startPlay()
    }

    override fun onAdLoaded() {
        // If the manager has no current creative, onVideoLoaded is not called at all.
        videoViewListener?.onVideoLoaded(this, adViewManager.currentCreative ?: return)
    }

    override fun onAdFailed(error: AdException) {
        videoViewListener?.onVideoLoadFailed(this, error)
    }

    override fun onAdClicked(url: String?) {
        // The URL is ignored, and the click is handed to the owning ad with this view as the
        // clicked view.
        clickListener?.onClick(this)
    }

    override fun onAdCompleted() {
    }
}
