/*
 * A process-wide registry that keeps one MainAdAdapter per CAS id, guarded by the map's own
 * monitor. It also has helpers that pick the request class for a format and reach an adapter's
 * event service. findAdapter creates adapters on demand, while getMainAdapter and createEvent only
 * look them up. So createEvent returns null for a CAS id until findAdapter has run for it.
 */
package com.velvovik.internal.main

import app.task.AdEvent
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.sdk.AdFormat

/** The main adapters by CAS id, and the requests and events they use. */
object AdRequestFactory {
    private val adapters = HashMap<String, MainAdAdapter>()

    /** Settings a request uses while it waits for the main adapter ("Main" unit). */
    @JvmField val mainSettings = SourceSettings(NetworkCatalog.findById(33), "Main")
    /** Settings of the main adapter serving a won bid itself ("Core" unit). */
    @JvmField val coreUnit = SourceSettings(NetworkCatalog.findById(33), "Core")

    /** The CAS id that last selected a core source. */
    @JvmField var currentCasId = ""
    /** Medium rectangles use the banner unit keys when set. */
    @JvmField var disableUniqMrec = false

    /** The main adapter of the CAS id, created on first use. */
    @JvmStatic
    fun findAdapter(casId: String): MainAdAdapter = synchronized(adapters) {
        // getOrPut runs inside the lock, so two threads asking for the same id get one shared
        // adapter.
        adapters.getOrPut(casId) { MainAdAdapter(casId) }
    }

    @JvmStatic
    fun getMainAdapter(casId: String): MainAdAdapter? = synchronized(adapters) { adapters[casId] }

    /** A request of the kind the format loads with: banner, full-screen or native. */
    @JvmStatic
    fun createRequest(format: AdFormat, casId: String): AdLoadRequest = when {
        // Banner formats are tested first, so any banner format gets a banner request.
        format.isBanner -> BannerAdRequest2(format, casId)
        // Native gets the base AdLoadRequest, and every other non-banner format falls through to
        // ScreenAdRequest.
        format == AdFormat.NATIVE -> AdLoadRequest(format, casId)
        else -> ScreenAdRequest(format, casId)
    }

    /** A new analytics event of the CAS id, or null before its main adapter exists. */
    @JvmStatic
    fun createEvent(type: Int, casId: String): AdEvent? = getMainAdapter(casId)?.binding?.eventService?.createEvent(type)
}
