/*
 * Finishes a native ad before handing it to its request. The constructor fetches extra JSON from
 * expandUrl when one is set and merges it into the NativeAdData, then loadVideo starts a VAST
 * video load if a tag is present. The request receives one ExchangeNativeAd through
 * onExpandComplete: at once when there is no tag, or when the video listener reports a load or a
 * failure. callback is cleared afterwards, so later calls do nothing. The fetch runs synchronously
 * inside the constructor, so the calling thread waits for the connection and the read.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Log
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.VideoAdView
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.nativead.NativeAdData
import com.velvovik.adapters.exchange.rendering.views.AdDetails
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import loaders.VideoCreativeLoader
import logging.AdLog
import tasks.VastRequestTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.text.Charsets
import org.json.JSONObject

internal class NativeVideoExpander @Throws(AdException::class) constructor(
    request: MediationNativeAdRequest,
    private val nativeAd: NativeAdData
) : VideoViewListener(), BidEventListener {

    /**
     * Non-null until the ad has been handed over; loadVideo and onExpandComplete both check it.
     */
    private var callback: MediationNativeAdRequest? = request

    init {
        val link = nativeAd.expandUrl
        if (link != null) {
            // Any failure here, whether network, timeout or JSON, is only logged as a warning, and
            // loading continues with the unchanged data.
            try {
                val text = BufferedReader(
                    InputStreamReader((URL(link).openConnection() as HttpURLConnection).apply {
                        doOutput = false
                        doInput = true
                        useCaches = false
                        requestMethod = "GET"
                        // Connecting and reading each allow 5000 ms, so the constructor can block
                        // for about ten seconds in the worst case.
                        connectTimeout = 5000
                        readTimeout = 5000
                        connect()
                    }.inputStream, Charsets.UTF_8)
                ).use {
                    it.readText()
                }
                nativeAd.merge(NativeAdData(JSONObject(text)))
            } catch (e: Throwable) {
                callback?.also {
                    AdLog.log(it, "Failed to expand native ad content " + Log.getStackTraceString(e), Log.WARN)
                }
            }
        }
        // An AdException from loadVideo propagates out of the constructor.
        loadVideo()
    }

    override fun onVideoLoaded(adView: VideoAdView, adDetails: AdDetails) {
        // Detaching the listener stops later video events from reaching this expander.
        adView.setVideoViewListener(null)
        onExpandComplete()
    }

    override fun onVideoLoadFailed(adView: VideoAdView, error: AdException) {
        adView.setVideoViewListener(null)
        // On failure the video is dropped and the ad is delivered without it.
        nativeAd.videoView = null
        callback?.also {
            AdLog.log(it, "Failed to load video content for Native Ad " + Log.getStackTraceString(error), Log.WARN)
        }
        onExpandComplete()
    }

    fun onExpandComplete() {
        callback?.also {
            // The ad is built from the merged data, including the video view if one loaded.
            it.onAdReady(ExchangeNativeAd(nativeAd))
        }
        callback = null
    }

    @Throws(AdException::class)
    fun loadVideo() {
        val request = callback ?: return
        val vast = nativeAd.vastTag

        if (vast.isNullOrBlank()) {
            onExpandComplete()
            return
        }

        val config = AdUnitConfiguration()
        config.isRewardedAd = false
        config.instlVideo = true
        // The priority can only be read after casting the request to AdLoadRequest.
        config.adPosition = (request as AdLoadRequest).priority
        config.instl = 4
        val videoView = VideoAdView(
            AdServices.contextService.getApplication(),
            config
        )
        videoView.setVideoViewListener(this)
        // Autoplay stays off and the view stays paused until ExchangeNativeAd enables autoplay
        // when it creates the media view.
        videoView.setAutoPlay(false)
        videoView.pause()
        videoView.placementType = 1
        val manager = videoView.adViewManager
        manager.adConfiguration = config
        manager.reset()
        val loader = manager.transactionManager.creativeLoader
        loader.adConfiguration = config
        config.instl = 4
        loader.vastTask.load(vast)
        // Attaching the view to the data lets ExchangeNativeAd use it as its media content.
        nativeAd.videoView = videoView
    }

}
