/*
 * Describes a mediation source and creates its adapter by reflection only when first needed, then
 * caches it in this instance. Three shared instances on network 32 serve as the empty, placeholder
 * and unknown entries. sources holds custom entries indexed by configuration id.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.content.AdConfig
import com.velvovik.mediation.core.MediationAdapter

/**
 * One mediation source: sourceId is its network, id its entry in the configuration, name the
 * network name. The network's adapter, com.velvovik.adapters.<name>Adapter unless a class is
 * given, is created once; a missing adapter is InvalidAdapter.
 */
class MediationRegistry(
    val sourceId: Int,
    val id: Int,
    val name: String,
    private val adapterClass: String?,
    val version: String?
) {
    /** The network the settings of this source are grouped under. */
    val level: Int
        get() = sourceId

    /**
     * Stays null until getAdapter(true) succeeds, and a failed creation leaves it null.
     */
    private var adapter: MediationAdapter? = null

    /** The network adapter's config, which holds its settings. */
    val config: AdConfig
        get() = getAdapter(true).config

    /**
     * With create false, a missing adapter returns InvalidAdapter without loading any class, so
     * callers can check without side effects.
     */
    fun getAdapter(create: Boolean): MediationAdapter {
        // Fast path without the lock once an adapter is cached.
        adapter?.let { return it }
        if (!create) return InvalidAdapter
        synchronized(this) {
            // Checked again inside the lock, so two threads racing here create only one adapter.
            adapter?.let { return it }
            val created = try {
                // For name Foo with no adapterClass, the class loaded is
                // com.velvovik.adapters.FooAdapter, and it needs an accessible no-argument
                // constructor.
                Class.forName(adapterClass ?: "com.velvovik.adapters.${name}Adapter")
                    .getDeclaredConstructor().newInstance() as MediationAdapter
            } catch (e: Throwable) {
                // Failures are not cached, so the next call tries to load the class again.
                return InvalidAdapter
            }
            created.config.networkId = sourceId
            adapter = created
            return created
        }
    }

    /**
     * Logs and string templates show the network name.
     */
    override fun toString() = name

    companion object {
        @JvmField val lock = Any()
        /** Entries of custom sources by configuration id; unused ids hold null. */
        @JvmField val sources = ArrayList<MediationRegistry?>()
        @JvmField val EMPTY = MediationRegistry(32, 53, "Empty", null, null)
        @JvmField val PLACEHOLDER = MediationRegistry(32, 29, "Placeholder", null, null)
        @JvmField val unknown = MediationRegistry(32, -1, "Unknown", null, null)
    }
}
