/*
 * Parses one configuration JSON object into typed fields when constructed. Missing keys fall back
 * to an empty array, null, -1, 0, 1.0 or an empty JSONObject. weights and floors are indexed first
 * by format index and then by position in sources, so weights[f][i] and floors[f][i] both describe
 * sources[i] for format f.
 */
package com.velvovik.internal.main

import com.velvovik.internal.mediation.SourceSettings
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mediation configuration of one CAS id: its sources, and per format (by index) the weight
 * and the floor price of each source. A weight of 0 leaves the source out of the format.
 */
class AdMediationGroup(json: JSONObject) {
    /**
     * A missing "sources" array gives an empty Array, and the !! only runs when the list exists.
     */
    val sources: Array<SourceSettings> = json.optJSONArray("sources").let { list ->
        Array(list?.length() ?: 0) { SourceSettings(list!!.getJSONObject(it)) }
    }
    val weights: Array<FloatArray?> = tables(json.optJSONArray("weights"))
    val floors: Array<FloatArray?> = tables(json.optJSONArray("floors"))
    /**
     * A missing or empty appId becomes null, and gameId works the same way.
     */
    val appId: String? = json.optString("appId").ifEmpty { null }
    val gameId: String? = json.optString("gameId").ifEmpty { null }
    val settingsJson: JSONObject? = json.optJSONObject("settings")
    /** Seconds between interstitials; -1 when the configuration does not set it. */
    val minInterval: Int = json.optInt("minInterval", -1)
    /** Service flags; 0x200 scales reported revenue by [scale]. */
    val flags: Int = json.optInt("flags", 0)
    val scale: Float = json.optDouble("scale", 1.0).toFloat()
    /** The main adapter's parameters. */
    val params: JSONObject = json.optJSONObject("params") ?: JSONObject()

    companion object {
        // Always returns 7 rows, one per format index. A row is null when the array or its entry
        // at that index is missing, and a cell that cannot be read as a number becomes 0. For
        // [[1,0.5]], row 0 is {1.0, 0.5} and rows 1 to 6 are null.
        private fun tables(array: JSONArray?): Array<FloatArray?> = Array(7) { format ->
            array?.optJSONArray(format)?.let { row -> FloatArray(row.length()) { row.optDouble(it, 0.0).toFloat() } }
        }
    }
}
