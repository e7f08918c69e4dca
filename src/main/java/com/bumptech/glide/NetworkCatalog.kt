/*
 * Builds one registry entry per known network id once, at object initialization, and resolves ids
 * and names against them. Id lookups also fall back to runtime custom sources.
 */
package com.bumptech.glide

import com.velvovik.internal.mediation.MediationRegistry

/** The networks the SDK knows, by network id and by name. (SDK helper, not part of Glide.) */
object NetworkCatalog {
    /**
     * The ids have gaps, such as 2 and 6; those fall through to the custom sources in findById.
     */
    private val names = mapOf(
        0 to "Google", 1 to "Vungle", 3 to "Chartboost", 4 to "UnityAds", 5 to "AppLovin",
        7 to "StartApp", 9 to "Facebook", 10 to "InMobi", 11 to "Inneractive", 12 to "MyTarget",
        14 to "IronSource", 15 to "Yandex", 16 to "HyprMX", 18 to "Smaato", 19 to "Bigo",
        20 to "Ogury", 21 to "Madex", 23 to "Mintegral", 24 to "Pangle", 25 to "YsoNetwork",
        28 to "PubMatic", 29 to "Verve", 30 to "DSPExchange", 33 to "CAS"
    )
    /**
     * Each entry uses the network id in both id slots and null for the last two.
     */
    private val entries = names.mapValues { MediationRegistry(it.key, it.key, it.value, null, null) }

    /** The entry of the network id, else the custom source of that id; unknown ids give MediationRegistry.unknown. */
    @JvmStatic
    fun findById(id: Int): MediationRegistry = entries[id]
        ?: synchronized(MediationRegistry.lock) { MediationRegistry.sources.getOrNull(id) }
        ?: MediationRegistry.unknown


    /**
     * An exact, case-sensitive match over the fixed entries only; custom sources are never
     * searched by name.
     */
    @JvmStatic
    fun findByName(name: String): MediationRegistry? = entries.values.firstOrNull { it.name == name }
}
