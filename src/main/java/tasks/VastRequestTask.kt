/*
 * load hands the work to the background pool. There parse resolves the VAST text, recursing once
 * per wrapper and sharing one impression list, and builds AdDetails from the final inline
 * document. The loader gets the outcome: onVastLoaded with the details, or onLoadFailed with an
 * AdException, into which any other error is wrapped. fetch, texts and seconds do the download,
 * tag reading and duration parsing.
 */
package tasks

import android.util.Size
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.rendering.views.AdDetails
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.base.AdExecutor
import loaders.VideoCreativeLoader
import okhttp3.Request
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Reads a VAST creative off the main thread: the document itself or its URL, following wrappers
 * (up to 5) to the inline ad, whose mp4 media file (else its first one) is the video. Impression
 * URLs of every level are kept.
 */
class VastRequestTask(private val loader: VideoCreativeLoader) {

    fun load(vast: String) {
        AdExecutor.execute {
            try {
                // Each load starts a new impression list, so impressions from earlier loads are
                // not mixed in.
                loader.onVastLoaded(parse(vast, 0, ArrayList()))
            } catch (e: AdException) {
                // An AdException keeps its own message; any other error is wrapped with its text.
                loader.onLoadFailed(e)
            } catch (e: Throwable) {
                loader.onLoadFailed(AdException("VAST load failed: $e"))
            }
        }
    }

    private fun parse(vast: String, depth: Int, impressions: MutableList<String>): AdDetails {
        val text = vast.trim()
        // Text that starts with "<" is parsed as XML; anything else is taken as a URL and fetched
        // first.
        val xml = if (text.startsWith("<")) text else fetch(text)
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
        // Impressions are added before any wrapper is followed, so the URLs of outer levels come
        // first.
        impressions += texts(doc, "Impression")
        texts(doc, "VASTAdTagURI").firstOrNull()?.let {
            // Depth starts at 0, so wrappers at depths 0 to 4 are followed and a wrapper found at
            // depth 5 fails the load.
            if (depth >= 5) throw AdException("Too many VAST wrappers")
            return parse(it, depth + 1, impressions)
        }
        // Media files with blank text are dropped before the choice, so an empty mp4 entry cannot
        // be picked.
        val files = doc.getElementsByTagName("MediaFile").let { list -> List(list.length) { list.item(it) as Element } }
            .filter { it.textContent.isNotBlank() }
        val media = files.firstOrNull { it.getAttribute("type") == "video/mp4" } ?: files.firstOrNull()
            ?: throw AdException("No media file in VAST")
        // A missing or non-numeric width or height counts as 0, which leaves the size null.
        val width = media.getAttribute("width").toIntOrNull() ?: 0
        val height = media.getAttribute("height").toIntOrNull() ?: 0
        // An HTML end card is preferred; otherwise a static resource URL is wrapped in an img tag,
        // and with neither the end card is null.
        val endCard = texts(doc, "HTMLResource").firstOrNull()
            ?: texts(doc, "StaticResource").firstOrNull()?.let { "<img src=\"$it\" style=\"width:100%\">" }
        return AdDetails(
            media.textContent.trim(),
            if (width > 0 && height > 0) Size(width, height) else null,
            seconds(texts(doc, "Duration").firstOrNull()),
            texts(doc, "ClickThrough").firstOrNull(),
            impressions,
            endCard
        )
    }

    private fun fetch(url: String): String =
        AdServices.httpClient.newCall(Request.Builder().url(url).build()).execute().use {
            // A non-2xx reply throws IOException, which load wraps as a VAST failure.
            if (!it.isSuccessful) throw IOException("VAST HTTP ${it.code}")
            it.body.string()
        }

    private fun texts(doc: Document, tag: String): List<String> {
        val list = doc.getElementsByTagName(tag)
        // Matches the tag anywhere in the document, trims each text and drops the empty ones.
        return List(list.length) { list.item(it).textContent.trim() }.filter { it.isNotEmpty() }
    }

    /** "HH:MM:SS(.mmm)" in whole seconds; 0 when not given. */
    private fun seconds(duration: String?): Int {
        // Example: "00:01:30.500" gives 0 + 60 + 30 = 90. "1:30" has only two parts and gives 0,
        // and an unreadable part counts as 0.
        val parts = duration?.split(':')?.takeIf { it.size == 3 } ?: return 0
        return (parts[0].toIntOrNull() ?: 0) * 3600 + (parts[1].toIntOrNull() ?: 0) * 60 + (parts[2].toDoubleOrNull() ?: 0.0).toInt()
    }
}
