/*
 * Links a VAST task to an AdViewManager. The task parses on a background thread and calls
 * onVastLoaded or onLoadFailed. These download the media into a cache folder and report success or
 * failure to the manager on the main thread. details is set only once the file is in place.
 */
package loaders

import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.views.AdDetails
import com.velvovik.adapters.exchange.rendering.views.AdViewManager
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import okhttp3.Request
import tasks.VastRequestTask
import java.io.File
import java.io.IOException

/**
 * Loads a video creative: its VAST task finds the media file, which this downloads into the app's
 * cache (once per URL) before the manager hears of it on the main thread.
 */
class VideoCreativeLoader(private val manager: AdViewManager) {
    var adConfiguration: AdUnitConfiguration? = null
    /**
     * The task is created with this loader, which receives its results.
     */
    val vastTask = VastRequestTask(this)
    /** The loaded video, once its file is on disk. */
    var details: AdDetails? = null
        private set

    /** Runs on a background thread with the parsed VAST. */
    fun onVastLoaded(ad: AdDetails) {
        try {
            // mkdirs returns false when the folder already exists; its result is not needed,
            // because a later failed write throws.
            val dir = File(manager.appContext.cacheDir, "cas_ex_video")
            dir.mkdirs()
            // The name depends only on the URL's hash, so loading the same URL again reuses the
            // cached file without a request.
            val file = File(dir, Integer.toHexString(ad.mediaUrl.hashCode()) + ".mp4")
            if (!file.exists()) download(ad.mediaUrl, file)
            ad.file = file
            details = ad
            // details is set before the main-thread callback, so the manager can read it when
            // notified.
            AdExecutor.runOnUiThread { manager.onCreativeLoaded(ad) }
        } catch (e: Throwable) {
            // Any failure, from the disk or the network, reaches the manager as an AdException on
            // the main thread.
            onLoadFailed(AdException("Video download failed: $e"))
        }
    }

    fun onLoadFailed(error: AdException) = AdExecutor.runOnUiThread { manager.onCreativeFailed(error) }

    private fun download(url: String, file: File) {
        // execute blocks the background thread that called onVastLoaded, and use closes the
        // response on every path.
        AdServices.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // Written aside first, so a broken download never passes for a cached file.
            val part = File(file.path + ".part")
            part.outputStream().use { response.body.byteStream().copyTo(it) }
            // A failed rename throws, and onVastLoaded reports it as a download failure.
            if (!part.renameTo(file)) throw IOException("Cannot write $file")
        }
    }
}
