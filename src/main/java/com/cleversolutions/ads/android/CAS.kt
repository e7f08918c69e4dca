/*
 * Exposes the SDK settings and a builder that collects manager options. The builder's build
 * creates the AdManager and starts the SDK for it before returning.
 */
package com.cleversolutions.ads.android

import ads.dispatch.AdTask
import android.app.Application
import android.content.Context
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.AdSettings
import com.velvovik.sdk.base.AdExecutor
import d7.AdManager

/** The SDK's entry point: its settings and the builder of the ad manager. */
object CAS {
    /**
     * Read through on every access, so callers always see the services' current settings object.
     */
    @JvmStatic
    val settings: AdSettings
        get() = AdServices.settings

    @JvmStatic
    fun buildManager() = ManagerBuilder()

    /** Collects the manager's id, ad types and consent flow; build() starts the SDK for them. */
    class ManagerBuilder {
        // Until set, the id is empty, no ad types are requested and there is no consent flow.
        private var managerId = ""
        private var adTypes = emptyList<AdType>()
        private var consentFlow: ConsentFlow? = null

        fun withManagerId(managerId: String) = apply { this.managerId = managerId }

        // Replaces any earlier list rather than adding to it.
        fun withAdTypes(vararg types: AdType) = apply { adTypes = types.toList() }

        fun withConsentFlow(flow: ConsentFlow) = apply { consentFlow = flow }

        /**
         * Starts the SDK for the manager (AdTask kind 28): the services take the application, the
         * id "demo" turns test mode on, and the main adapter of the id reads its configuration; the
         * manager runs once that is read.
         */
        fun build(context: Context): AdManager {
            val manager = AdManager(managerId, adTypes, consentFlow)
            // run() is called directly, so the start work happens on the calling thread before the
            // manager is returned. Only the application context is passed on, not the caller's
            // context.
            AdTask(managerId, manager, context.applicationContext, 28).run()
            return manager
        }
    }
}
