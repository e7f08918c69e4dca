/*
 * Drives one ad slot. loadBidTransaction either hands VAST markup to the transaction's
 * VideoCreativeLoader, or builds a web view from HTML and reports the load at once. play, pause,
 * resume and showEndCard then act on the views added to adView, and reset and removeViews tear
 * those views down. The started and completed flags gate the impression requests and resume. Every
 * reset builds a fresh TransactionManager and loader.
 */
package com.velvovik.adapters.exchange.rendering.views

import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.VideoView
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialManager
import com.velvovik.adapters.exchange.rendering.views.webview.j
import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.sdk.base.AdExecutor
import loaders.VideoCreativeLoader
import java.io.File
import java.lang.ref.WeakReference

/**
 * Loads one exchange creative into its view and plays it: HTML markup in a web view, or a VAST
 * video that the transaction's creative loader fetches. Views are made and reports are given on
 * the main thread.
 */
class AdViewManager(
    context: Context,
    private val listener: Listener,
    private val adView: ViewGroup,
    val interstitialManager: InterstitialManager?
) {
    interface Listener {
        fun onAdLoaded()

        fun onAdFailed(error: AdException)

        /** The creative was tapped; url is where it leads, when it names a place. */
        fun onAdClicked(url: String?)

        /** The video played to its end. */
        fun onAdCompleted()
    }

    val appContext: Context = context.applicationContext ?: context
    var adConfiguration = AdUnitConfiguration()
    /** The activity the ad shows in, for opening its clicks. */
    var contextReference: WeakReference<Activity>? = null
    /**
     * The loader receives this manager, and reset() replaces both the manager and its loader.
     */
    var transactionManager = TransactionManager(VideoCreativeLoader(this))
        private set
    /** The loaded video, or null. */
    var currentCreative: AdDetails? = null
        private set
    private var webView: WebView? = null
    private var player: VideoView? = null
    private var started = false
    private var completed = false

    /** Loads the bid's creative: a VAST video for a video placement (instl 4), else its HTML. */
    @Throws(ExchangeException::class)
    fun loadBidTransaction(config: AdUnitConfiguration, bid: BidResponse) {
        adConfiguration = config
        // reset runs before the branch, so the previous creative's views, flags and transaction
        // are gone first; adConfiguration was already stored and reset leaves it alone.
        reset()
        // Only instl 4 takes the video path; any other value, including 0, renders the markup as
        // HTML.
        if (config.instl == 4) {
            val loader = transactionManager.creativeLoader
            loader.adConfiguration = config
            // Unlike the HTML branch, this branch reports nothing to the listener itself.
            loader.vastTask.load(bid.markup)
        } else {
            // showHtml throws on blank markup or when the web view cannot be built, so onAdLoaded
            // is skipped and the ExchangeException reaches the caller.
            showHtml(bid.markup)
            listener.onAdLoaded()
        }
    }

    /** Drops the loaded creative; the next load starts a new transaction. */
    fun reset() {
        removeViews()
        currentCreative = null
        started = false
        completed = false
        // A new loader means the old loader's details no longer feed hasEndCard.
        transactionManager = TransactionManager(VideoCreativeLoader(this))
    }

    @Throws(ExchangeException::class)
    private fun showHtml(html: String) {
        // Whitespace-only markup such as "  \n" counts as blank too.
        if (html.isBlank()) throw ExchangeException("Empty ad markup")
        // Any Throwable from building the view, Errors included, becomes an ExchangeException
        // carrying its text.
        val web = try {
            j(adView.context)
        } catch (e: Throwable) {
            throw ExchangeException("WebView not available: $e")
        }
        web.settings.javaScriptEnabled = true
        // A page the creative navigates to is the ad's click: it opens outside the ad.
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                listener.onAdClicked(request.url.toString())
                // Returning true keeps the web view on the ad markup, and the navigation is
                // reported as a click instead.
                return true
            }
        }
        // With no base URL, relative links in the markup have nothing to resolve against.
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        adView.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Kept so that removeViews can remove and destroy this view later.
        webView = web
    }

    fun onCreativeLoaded(details: AdDetails) {
        // Stored before the listener is told, so a play() made from onAdLoaded finds the creative.
        currentCreative = details
        listener.onAdLoaded()
    }

    fun onCreativeFailed(error: AdException) = listener.onAdFailed(error)

    /** Starts the loaded video in the view; its VAST impressions are sent on the first start. */
    fun play() {
        // Does nothing before a creative is loaded or before its file has been downloaded.
        val creative = currentCreative ?: return
        val file = creative.file ?: return
        // The VideoView is built only once; later calls reuse player and just start it again.
        val video = player ?: VideoView(adView.context).also {
            it.setVideoPath(file.path)
            it.setOnCompletionListener {
                // Set before onAdCompleted, so a resume() made from that callback does not restart
                // the video.
                completed = true
                listener.onAdCompleted()
            }
            it.setOnClickListener { listener.onAdClicked(creative.clickUrl) }
            adView.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            player = it
        }
        // Cleared on every play, so a replayed video can be resumed again.
        completed = false
        video.start()
        // started flips before the requests, so a second play sends no impressions; only reset
        // clears it.
        if (!started) {
            started = true
            for (url in creative.impressionUrls) HttpRequestTask(url, null).run()
        }
    }

    fun pause() {
        player?.pause()
    }

    /** Goes on with a started video that has not ended. */
    fun resume() {
        // Before the first play, or once the video has ended, this does nothing.
        if (started && !completed) player?.start()
    }

    /** After the video its companion end card replaces it. */
    fun showEndCard() {
        // Without a creative or an end card, nothing is removed.
        val card = currentCreative?.endCard ?: return
        // The player is stopped and removed before the card's web view takes the slot.
        removeViews()
        try {
            showHtml(card)
        } catch (e: ExchangeException) {
            // A card failure goes to onAdFailed instead of being thrown, unlike
            // loadBidTransaction.
            listener.onAdFailed(e)
        }
    }

    /**
     * Posted to the UI thread because it touches views; currentCreative and the flags keep their
     * values.
     */
    fun destroy() = AdExecutor.runOnUiThread { removeViews() }

    private fun removeViews() {
        webView?.let {
            adView.removeView(it)
            // Taken out of the layout before it is destroyed.
            it.destroy()
        }
        webView = null
        player?.let {
            it.stopPlayback()
            adView.removeView(it)
        }
        player = null
    }
}

/** One creative load: its loader, and whether what it loaded has an end card. */
class TransactionManager(val creativeLoader: VideoCreativeLoader) {
    /**
     * Reads the loader's details, so this is false until the loader has details, and false again
     * after reset.
     */
    fun hasEndCard() = creativeLoader.details?.endCard != null
}

/**
 * A VAST video: its media file (file once downloaded), size, length, click-through, impression
 * URLs and companion end card markup.
 */
class AdDetails(
    val mediaUrl: String,
    val resolution: Size?,
    val durationSeconds: Int,
    val clickUrl: String?,
    val impressionUrls: List<String>,
    val endCard: String?
) {
    /**
     * Null until the media has been downloaded, and play() does nothing while it is null.
     */
    var file: File? = null
}
