/*
 * Parses a native ad response JSON into flat fields, all in the constructor, and merge later
 * combines two parsed ads. The constructor reads the top-level link first, then the trackers, then
 * the assets. parseLink is shared by the top level and each asset, so click trackers from every
 * parsed link add up in one list. A malformed asset entry makes the constructor throw
 * JSONException.
 */
package com.velvovik.adapters.exchange.nativead

import com.velvovik.adapters.exchange.api.rendering.VideoAdView
import org.json.JSONObject

/** The assets of an OpenRTB native ad response, parsed from its JSON. */
internal class NativeAdData(json: JSONObject) {
    var clickUrl: String? = null
    var fallbackUrl: String? = null
    var privacyUrl: String? = null
    var title: String? = null
    var expandUrl: String? = null
    var vastTag: String? = null
    /**
     * merge indexes the other ad's array by this array's indices, which works because every
     * instance allocates 13 slots.
     */
    var dataAssets: Array<String?>
    var impressionTrackers: MutableList<String>
    var clickTrackers: MutableList<String>
    var icon: Image? = null
    var mainImage: Image? = null
    /** The loaded video of the ad's VAST tag, set once it loads. */
    var videoView: VideoAdView? = null

    /** An image asset: a type, b width, c height, d URL. */
    class Image {
        var a = 0
        var b = 0
        var c = 0
        var d = ""
    }

    init {
        // One slot per data asset type 0..12. Data assets with other types are dropped.
        dataAssets = arrayOfNulls<String>(13)
        impressionTrackers = ArrayList<String>()
        clickTrackers = ArrayList<String>()

        // Accepts either an object wrapped in "native" or the bare native object.
        val content = json.optJSONObject("native") ?: json
        // opt gives null for a missing key. An explicit JSON null is JSONObject.NULL, whose
        // toString gives the text null rather than a Kotlin null.
        privacyUrl = content.opt("privacy")?.toString()
        expandUrl = content.opt("assetsurl")?.toString()

        // The top-level link is parsed first. Asset links are read only while clickUrl is still
        // null, but every parsed link adds its click trackers.
        parseLink(content)

        // Only non-blank string entries are kept.
        content.optJSONArray("imptrackers")?.let {
            for (index in 0 until it.length()) {
                // Null and blank entries are skipped.
                val value = if (it.isNull(index)) null
                else it.getString(index).takeIf { text -> text.isNotBlank() }
                if (value != null) {
                    impressionTrackers.add(value)
                }
            }
        }

        // Event tracker URLs are added to the impression trackers without a blank check.
        content.optJSONArray("eventtrackers")?.let {
            for (index in 0 until it.length()) {
                // Entries that are not objects, or that have no url key, are skipped.
                it.optJSONObject(index)?.let { tracker ->
                    tracker.opt("url")?.toString()?.let { url ->
                        impressionTrackers.add(url)
                    }
                }
            }
        }

        content.optJSONArray("assets")?.let {
            // Assets are walked from last to first, so when title, image, data or video repeat,
            // the earliest asset in the array wins.
            for (index in (it.length() - 1) downTo 0) {
                // Throws JSONException if an entry is not an object.
                val obj = it.getJSONObject(index)
                // The walk runs backward, so when the top-level link has no url, the last asset in
                // the array whose link has a url supplies clickUrl. After that, earlier assets'
                // links, and their click trackers, are not read.
                if (clickUrl == null) {
                    parseLink(obj)
                }

                // A blank title never erases a title taken from another asset.
                obj.optJSONObject("title")?.let { title ->
                    val text = title.opt("text")?.toString()
                    if (!text.isNullOrBlank()) {
                        this.title = text
                    }
                }

                // A missing w or h reads as 0, and a missing url reads as the empty string, which
                // the blank check then drops.
                obj.optJSONObject("img")?.let { img ->
                    val data = Image()
                    data.a = img.optInt("type", 0)
                    data.d = img.optString("url", "")
                    data.b = img.optInt("w", 0)
                    data.c = img.optInt("h", 0)
                    if (data.d.isNotBlank()) {
                        // JSON type 1 becomes the icon and any other type the main image. Entries
                        // with a blank URL are ignored.
                        if (data.a == 1) {
                            icon = data
                        } else {
                            mainImage = data
                        }
                    }
                }

                obj.optJSONObject("data")?.let { data ->
                    val type = data.optInt("type", -1)
                    val value = data.opt("value")?.toString()
                    // A missing type defaults to -1 and fails the range check, as types 13 and up
                    // do. For example, type 12 fills the last slot and type 13 is dropped.
                    if (type >= 0 && type < 13 && !value.isNullOrBlank()) {
                        dataAssets[type] = value
                    }
                }

                obj.optJSONObject("video")?.let { video ->
                    val tag = video.optString("vasttag")
                    // optString returns the empty string when vasttag is missing, so this blank
                    // check also covers a missing key.
                    if (tag.isNotBlank()) {
                        vastTag = tag
                    }
                }
            }
        }
    }

    /**
     * Each link found overwrites both clickUrl and fallbackUrl, with null when the link lacks that
     * key. For example, a top-level link with only a fallback leaves clickUrl null, and an asset
     * link without a fallback then clears that fallback.
     */
    fun parseLink(obj: JSONObject) {
        obj.optJSONObject("link")?.let {
            clickUrl = it.opt("url")?.toString()
            fallbackUrl = it.opt("fallback")?.toString()

            it.optJSONArray("clicktrackers")?.let { trackers ->
                for (i in 0 until trackers.length()) {
                    // Null and blank trackers are skipped. Repeated trackers are kept here and
                    // removed only by merge.
                    val tracker = if (trackers.isNull(i)) null
                    else trackers.getString(i).takeIf { text -> text.isNotBlank() }
                    if (tracker != null) {
                        clickTrackers.add(tracker)
                    }
                }
            }
        }
    }

    /**
     * Values already on this ad win, and only null fields or blank data slots take the other ad's
     * values.
     */
    fun merge(other: NativeAdData){
        // fallbackUrl, vastTag and videoView are not taken from the other ad; only the fields
        // below are.
        val src = other.dataAssets
        val dst = dataAssets

        if (clickUrl == null) clickUrl = other.clickUrl
        if (privacyUrl == null) privacyUrl = other.privacyUrl
        if (title == null) title = other.title
        if (icon == null) icon = other.icon
        if (mainImage == null) mainImage = other.mainImage
        if (expandUrl == null) expandUrl = other.expandUrl

        for (i in dst.indices) {
            // A blank slot counts as empty, so it takes the other ad's value even when that value
            // is null. For example, slot 2 null here and 4.5 in the other ad gives 4.5.
            if (dst[i].isNullOrBlank()) {
                dst[i] = src[i]
            }
        }

        // Tracker lists are concatenated and de-duplicated with first-seen order kept, e.g. [a, b]
        // + [b, c] gives [a, b, c].
        impressionTrackers = (impressionTrackers + other.impressionTrackers).distinct().toMutableList()
        clickTrackers = (clickTrackers + other.clickTrackers).distinct().toMutableList()
    }
}
