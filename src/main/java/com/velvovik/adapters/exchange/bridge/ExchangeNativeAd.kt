/*
 * Adapts parsed NativeAdData into a MediationNativeAd. The constructor copies the title, data
 * assets, icon and main image into the base-class fields and, when a video view is attached, marks
 * video content and takes its aspect ratio. Rendering either starts video playback or adds the
 * media image to the clickable views, then hands click and impression handling to the base class,
 * which calls onClick and onViewImpression. An impression walks the tracker list one URL at a time
 * through HttpRequestTask callbacks and reports onAdImpression after the last one. A click opens
 * the click URL or the fallback, fires the click trackers once and reports the click.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvovik.adapters.exchange.nativead.NativeAdData
import com.velvovik.adapters.exchange.rendering.sdk.ContextService
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView
import java.lang.ref.WeakReference
import logging.AdLog
import utils.JsonSizeUtils

internal class ExchangeNativeAd(
    data: NativeAdData
) : MediationNativeAd(), HttpRequestTask.Listener {

    /**
     * Non-null only when a video was loaded for this ad before it was built.
     */
    private val videoView = data.videoView

    /**
     * Cached so that repeated createMediaContentView calls return the same ImageView.
     */
    private var mediaImage: ImageView? = null

    private val clickUrl: String? = data.clickUrl
    /**
     * This list takes data.clickTrackers and is fired in onClick, while trackingUrls takes
     * impressionTrackers and is consumed by trackNextUrl; both are emptied as they are used.
     */
    private val impressionUrls = data.clickTrackers
    private val trackingUrls = data.impressionTrackers
    private val adChoicesContentUrl = data.privacyUrl
    private val fallbackClickUrl = data.fallbackUrl

    init {
        setHeadline(data.title)

        val assets = data.dataAssets
        // The first present asset in the listed order wins: if index 2 is absent, index 10 is
        // tried, then 9, then 0.
        val primaryDataValue =
            assets.getOrNull(2)
                ?: assets.getOrNull(10)
                ?: assets.getOrNull(9)
                ?: assets.getOrNull(0)
        val secondaryDataValue =
            assets.getOrNull(1)
                ?: assets.getOrNull(11)
                ?: assets.getOrNull(8)

        setBody(primaryDataValue)
        setCallToAction(assets.getOrNull(12))
        setAdvertiser(secondaryDataValue)
        setPrice(assets.getOrNull(7) ?: assets.getOrNull(6))
        // A rating that does not parse as a double leaves the star rating null instead of
        // throwing.
        setStarRating(assets.getOrNull(3)?.toDoubleOrNull())
        setReviewCount(assets.getOrNull(4) ?: assets.getOrNull(5))

        // An empty icon URL leaves the icon unset.
        setIconUri(data.icon?.d?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })

        // Media content starts as false and is set true only by a non-empty main image URL or a
        // video view.
        setHasMediaContent(false)
        data.mainImage?.also { image ->
            val url = image.d
            if (url.isNotEmpty()) {
                setHasMediaContent(true)
                setMediaImageUri(Uri.parse(url))
                // The guards keep the division defined; for example b = 1200 and c = 628 give a
                // ratio of about 1.91.
                if (image.b > 0 && image.c != 0) {
                    setMediaContentAspectRatio(image.b.toFloat() / image.c)
                }
            }
        }

        // This runs after the image block, so a video's ratio replaces the image ratio; 1280 by
        // 720 gives about 1.78.
        videoView?.also {
            setHasMediaContent(true)
            setHasVideoContent(true)
            it.setOnClickVideoListener(this)
            val resolution = it.adViewManager?.currentCreative?.resolution
            if (resolution != null && resolution.height > 0 && resolution.width > 0) {
                setMediaContentAspectRatio(resolution.width.toFloat() / resolution.height)
            }
        }
    }

    override fun createMediaContentView(context: Context) =
        if (videoView != null) {
            // Autoplay is switched on only when the media view is requested.
            videoView.setAutoPlay(true)
            videoView
        } else {
            mediaImage ?: super.createMediaContentView(context).also {
                mediaImage = it as ImageView
            }
        }

    override fun destroy() {
        super.destroy()
        videoView?.destroy()
    }

    // Sends impression trackers one by one, the next one starts from the request callback
    fun trackNextUrl() {
        // Trackers are taken from the end, so [a, b] sends b, then a after b's onRequestFinished,
        // and then onAdImpression once the list is empty.
        val url = trackingUrls.removeLastOrNull() ?: run {
            listener?.onAdImpression(this)
            return
        }
        // Empty entries are skipped at once without a request.
        if (url.isEmpty()) {
            trackNextUrl()
        } else {
            try {
                // The next tracker is started from onRequestFinished, not from here.
                HttpRequestTask(url, this).run()
            } catch (e: Throwable) {
                // A synchronous failure is logged and the chain moves on to the next tracker.
                AdLog.log(AdServices, "Tracking URL failed " + Log.getStackTraceString(e), Log.ERROR)
                trackNextUrl()
            }
        }
    }

    override fun onRequestFinished(url: String) {
        trackNextUrl()
    }

    override fun onViewImpression(view: View) {
        trackNextUrl()
    }

    override fun onClick(view: View?) {
        // Without the clicked view there is no context to open a URL with.
        if (view == null) return

        var handled = false
        val url = clickUrl
        if (!url.isNullOrEmpty()) {
            try {
                JsonSizeUtils.openUrl(view.context, url)
                handled = true
            } catch (e: Exception) {
            }
        }

        // If neither URL can be opened, the method returns before the trackers fire and before
        // onAdClicked.
        if (!handled) {
            fallbackClickUrl?.takeIf { it.isNotEmpty() }?.also { url ->
                try {
                    JsonSizeUtils.openUrl(view.context, url)
                } catch (e: Exception) {
                    return
                }
            } ?: return
        }

        if (impressionUrls.isNotEmpty()) {
            for (url in impressionUrls) {
                if (!url.isNullOrEmpty()) {
                    try {
                        HttpRequestTask(url, null).run()
                    } catch (e: Throwable) {
                        AdLog.log(AdServices, "Tracking URL failed " + Log.getStackTraceString(e), Log.ERROR)
                    }
                }
            }
            // Clearing the list means a later click opens the URL and reports onAdClicked again
            // but sends no trackers.
            impressionUrls.clear()
        }
        listener?.onAdClicked(this)
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdView,
        listener: MediationAdListener
    ) {
        val clickableViews = assets.clickableViews
        if (videoView != null) {
            // The video's view manager gets the current activity as a weak reference before
            // playback starts.
            val activity = (listener.contextService as ContextService).getActivity()
            if (activity != null) {
                videoView.adViewManager?.contextReference = WeakReference(activity)
            }
            // Playback starts on render and is paused again in onDetachFromView.
            videoView.startPlay()
        } else {
            mediaImage?.also {
                // The cached media image is added to the clickable views before they are handed to
                // overrideClickHandling.
                clickableViews.add(it)
            }
        }
        overrideClickHandling(clickableViews)
        overrideImpressionHandling(view)
    }

    override fun createAdChoicesContentView(context: Context) =
        createAdChoicesContent(context, adChoicesContentUrl)

    override fun onDetachFromView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdView
    ) {
        super.onDetachFromView(view, container, assets)
        videoView?.pause()
    }
}
