package com.velvovik.adapters.exchange.nativead

import androidx.datastore.preferences.protobuf.l_2
import org.json.JSONObject
import shape.CornerExtent
import shape.EdgeStyle
import shape.FixedCornerExtent
import shape.RoundCornerStyle
import shape.ShapeModel
import styles.CornerStyle

// The fields hold native ad assets when parsed from JSON, or shape parts when created empty for build().
internal class NativeAd2 {
    var linkUrl: Any? = null
    var fallbackUrl: Any? = null
    var privacyUrl: Any? = null
    var titleText: Any? = null
    var assetsUrl: Any? = null
    var vastTag: Any? = null
    var dataValues: Any? = null
    var impressionTrackers: Any? = null
    var clickTrackers: Any? = null
    var iconImage: Any? = null
    var mainImage: Any? = null
    var mediaAsset: Any? = null

    constructor(json: JSONObject) {
        // One slot per data asset type 0..12. Data assets with other types are dropped.
        dataValues = arrayOfNulls<String>(13)
        impressionTrackers = ArrayList<String>()
        clickTrackers = ArrayList<String>()

        // Accepts either an object wrapped in "native" or the bare native object.
        val content = json.optJSONObject("native") ?: json
        privacyUrl = content.opt("privacy")?.toString()
        assetsUrl = content.opt("assetsurl")?.toString()

        // The top-level link is parsed first. Asset links are read only while linkUrl is still
        // null, but every parsed link adds its click trackers.
        parseLink(content)

        content.optJSONArray("imptrackers")?.let {
            for (index in 0 until it.length()) {
                // Null and blank entries are skipped.
                val value = if (it.isNull(index)) null
                else it.getString(index).takeIf { text -> text.isNotBlank() }
                if (value != null) {
                    (impressionTrackers as MutableList<String>).add(value)
                }
            }
        }

        // Event tracker URLs are added to the impression trackers without a blank check.
        content.optJSONArray("eventtrackers")?.let {
            for (index in 0 until it.length()) {
                it.optJSONObject(index)?.let { tracker ->
                    tracker.opt("url")?.toString()?.let { url ->
                        (impressionTrackers as MutableList<String>).add(url)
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
                if (linkUrl == null) {
                    parseLink(obj)
                }

                obj.optJSONObject("title")?.let { title ->
                    val text = title.opt("text")?.toString()
                    if (!text.isNullOrBlank()) {
                        titleText = text
                    }
                }

                obj.optJSONObject("img")?.let { img ->
                    val data = l_2(0)
                    data.a = img.optInt("type", 0)
                    data.d = img.optString("url", "")
                    data.b = img.optInt("w", 0)
                    data.c = img.optInt("h", 0)
                    if ((data.d as String).isNotBlank()) {
                        // JSON type 1 becomes the icon and any other type the main image. Entries
                        // with a blank URL are ignored.
                        if (data.a == 1) {
                            iconImage = data
                        } else {
                            mainImage = data
                        }
                    }
                }

                obj.optJSONObject("data")?.let { data ->
                    val type = data.optInt("type", -1)
                    val value = data.opt("value")?.toString()
                    if (type >= 0 && type < 13 && !value.isNullOrBlank()) {
                        (dataValues as Array<String?>)[type] = value
                    }
                }

                obj.optJSONObject("video")?.let { video ->
                    val tag = video.optString("vasttag")
                    if (tag.isNotBlank()) {
                        vastTag = tag
                    }
                }
            }
        }
    }

    // Default shape parts used by build()
    constructor() {
        // build() casts every field, so it only succeeds on instances made here, not on ones
        // parsed from JSON.
        linkUrl = RoundCornerStyle()
        fallbackUrl = RoundCornerStyle()
        privacyUrl = RoundCornerStyle()
        titleText = RoundCornerStyle()
        assetsUrl = FixedCornerExtent(0.0f)
        vastTag = FixedCornerExtent(0.0f)
        dataValues = FixedCornerExtent(0.0f)
        impressionTrackers = FixedCornerExtent(0.0f)
        clickTrackers = EdgeStyle(0)
        iconImage = EdgeStyle(0)
        mainImage = EdgeStyle(0)
        mediaAsset = EdgeStyle(0)
    }

    /**
     * Leaves every field null.
     */
    constructor(marker: Int)

    fun parseLink(obj: JSONObject) {
        obj.optJSONObject("link")?.let {
            linkUrl = it.opt("url")?.toString()
            fallbackUrl = it.opt("fallback")?.toString()

            it.optJSONArray("clicktrackers")?.let { trackers ->
                for (i in 0 until trackers.length()) {
                    val tracker = if (trackers.isNull(i)) null
                    else trackers.getString(i).takeIf { text -> text.isNotBlank() }
                    if (tracker != null) {
                        (clickTrackers as MutableList<String>).add(tracker)
                    }
                }
            }
        }
    }

    fun build(): ShapeModel {
        val model = ShapeModel(0)
        model.firstCorner = linkUrl as CornerStyle?
        model.secondCorner = fallbackUrl as CornerStyle?
        model.thirdCorner = privacyUrl as CornerStyle?
        model.fourthCorner = titleText as CornerStyle?
        model.firstCornerExtent = assetsUrl as CornerExtent?
        model.secondCornerExtent = vastTag as CornerExtent?
        model.thirdCornerExtent = dataValues as CornerExtent?
        model.fourthCornerExtent = impressionTrackers as CornerExtent?
        model.firstEdge = clickTrackers as EdgeStyle?
        model.secondEdge = iconImage as EdgeStyle?
        model.thirdEdge = mainImage as EdgeStyle?
        model.fourthEdge = mediaAsset as EdgeStyle?
        return model
    }

    /**
     * Values already on this ad win, and only null fields or blank data slots take the other ad's
     * values. Both ads must come from the JSON constructor.
     */
    fun merge(other: NativeAd2){
        val src = other.dataValues as Array<String?>
        val dst = dataValues as Array<String?>

        if (linkUrl == null) linkUrl = other.linkUrl
        if (privacyUrl == null) privacyUrl = other.privacyUrl
        if (titleText == null) titleText = other.titleText
        if (iconImage == null) iconImage = other.iconImage
        if (mainImage == null) mainImage = other.mainImage
        if (assetsUrl == null) assetsUrl = other.assetsUrl

        for (i in dst.indices) {
            if (dst[i].isNullOrBlank()) {
                dst[i] = src[i]
            }
        }

        // Tracker lists are concatenated and de-duplicated with first-seen order kept, e.g. [a, b]
        // + [b, c] gives [a, b, c].
        impressionTrackers = ((impressionTrackers as List<String>) + (other.impressionTrackers as List<String>)).distinct().toMutableList()
        clickTrackers = ((clickTrackers as List<String>) + (other.clickTrackers as List<String>)).distinct().toMutableList()
    }
}
