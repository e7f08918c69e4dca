/*
 * Shared by init and load requests: adapters read device fields through getServices and report
 * failures through onError.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.services.DeviceInfo
import com.velvovik.mediation.MediationLogger
import errors.AdError

/** What an adapter reports to while it works for the SDK: an init or a load request. */
interface MediationCallbacks : MediationLogger {
    /** Label of the mediation source the request runs for. */
    val networkName: String

    /** Network ids this request may use. */
    val allowedNetworks: Set<*>
        get() = emptySet<Any>()

    /**
     * Gives the device and app fields that bid requests carry.
     */
    fun getServices(): DeviceInfo

    fun onError(error: AdError)
}
