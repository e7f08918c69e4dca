/*
 * Per-CAS-id state shared between a MainAdAdapter and the code serving it: the active
 * configuration group, a per-format cache of Core sources guarded by lock, and an EventService.
 * updateSourceRevenue changes the group's floor arrays in place, so any later read of floors from
 * the same group sees the new prices.
 */
package com.velvovik.internal.main

import android.util.Log
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.EventService
import com.velvovik.sdk.AdFormat
import logging.AdLog
import org.json.JSONObject

/**
 * What a main adapter knows from its configuration: the group, the "Core" sources of each format
 * (collected once, under the lock) and the event service of its CAS id.
 */
class MainAdapterBinding(val adapter: MainAdAdapter) {
    val lock = Any()
    /**
     * Starts as an empty configuration, so group is never null before applyConfig runs.
     */
    var group = AdMediationGroup(JSONObject())
    val groups = arrayOfNulls<ArrayList<SourceSettings>>(7)
    val eventService = EventService(adapter.casId)

    /** The main adapter's parameters. */
    val adConfig: AdConfig
        get() = adapter.config

    /** A bid source's real price replaces its predefined floor for the format. */
    fun updateSourceRevenue(format: AdFormat, sourceId: Int, price: Float) {
        // A format with no floor row is left unchanged.
        val floors = group.floors[format.index] ?: return
        group.sources.forEachIndexed { index, source ->
            if (source.source.sourceId == sourceId && source.label.endsWith("Bid") && index < floors.size) {
                floors[index] = price
            }
        }
    }

    /** Drops a core source whose adapter is not in the app, so the next core source is used. */
    fun requireIntegration(format: AdFormat, source: SourceSettings) {
        // Removal happens under the lock. If the format's list was never collected there is
        // nothing to remove, but the warning is still logged.
        synchronized(lock) { groups[format.index]?.remove(source) }
        AdLog.log(adapter, "${source.getFullName()} adapter is missing for ${format.label}", Log.WARN)
    }
}
