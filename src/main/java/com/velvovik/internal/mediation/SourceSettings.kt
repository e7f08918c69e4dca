package com.velvovik.internal.mediation

import android.util.Log
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.ExtrasStore
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationSettings
import logging.AdLog
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Describes one mediation source and its settings. It can be built from a JSON entry, whose
 * numeric "id" is turned into a shared registry object. initParameters parses the settings string
 * into a map with lowercase keys, and sourceOf keeps a lock-guarded registry list indexed by id,
 * so that each new id is created only once.
 */
class SourceSettings(
    val source: MediationRegistry,
    @JvmField val label: String = "",
    val settings: String = "",
    val level: Int = 0
) : ExtrasStore(null), MediationSettings {

    constructor(json: JSONObject) : this(
        sourceOf(json),
        json.optString("label"),
        json.optString("settings"),
        json.optInt("lvl", 0)
    )

    /** Networks this source may use besides the request's own; null for none. */
    var allowedNetworks: Set<*>? = null

    override fun getLabel(): String {

        return label
    }

    override fun toString(): String = getFullName()

    fun getFullName(): String {
        // For example, source name "X" with label "b" gives "X_b", and an empty label gives just
        // "X".
        return if (label.isNotEmpty()) "${source.name}_$label"
        else source.name
    }

    override fun initParameters() {
        val logger = AdServices
        val errorMessage = "Invalid json ${getFullName()}: $settings"
        try {
            val json = settings
            parameters = if (json.isNotEmpty()) {
                val value = JSONTokener(json).nextValue()
                // Only a JSON object is accepted; an array or a plain value is rejected here.
                if (value !is JSONObject) {
                    throw JSONException("Unterminated object")
                }
                // Keys are lowercased, so two keys that differ only in case overwrite one another
                // in the map.
                HashMap<String, Any>().also { map -> value.keys().forEach { map[it.lowercase()] = value.get(it) } }
            } else null
        } catch (e: Throwable) {
            // When parsing fails, parameters keeps its previous value because the assignment never
            // runs.
            AdLog.log(logger, "$errorMessage ${Log.getStackTraceString(e)}", Log.ERROR)

        }
    }

    companion object {
        private fun sourceOf(json: JSONObject): MediationRegistry {
            return when (val sourceID = json.optInt("id", -1)) {
                53 -> MediationRegistry.EMPTY
                29 -> MediationRegistry.PLACEHOLDER
                14 -> MediationRegistry.EMPTY
                67 -> NetworkCatalog.findById(2)
                68 -> NetworkCatalog.findById(26)

                else -> synchronized(MediationRegistry.lock) {
                    // getOrNull also returns null for a negative id, such as the -1 used when "id"
                    // is missing.
                    MediationRegistry.sources.getOrNull(sourceID) ?: run {
                        val netName = json.opt("net")?.toString()
                        var result: MediationRegistry? = null
                        when (netName) {
                            "AdMob" -> {
                                result = MediationRegistry(30, sourceID, "DSPExchange", null, null)
                            }
                            null -> {}
                            // Known networks are returned without caching
                            else -> NetworkCatalog.findByName(netName)?.let { return@run it }
                        }
                        if (result == null) {
                            // This covers a missing "net" and a name the catalog does not know.
                            result = MediationRegistry(32, sourceID, netName ?: "Custom", null, null)
                        }
                        if (sourceID >= 0) {
                            with(MediationRegistry.sources) {
                                // The list is padded with nulls up to the id. For example, size 3
                                // and id 5 add three nulls, and then index 5 is set.
                                while (size <= sourceID) {
                                    add(null)
                                }
                                set(sourceID, result)
                            }
                        }
                        // A negative id is never stored, so each call with one creates a new
                        // object.
                        result
                    }
                }
            }
        }
    }
}
