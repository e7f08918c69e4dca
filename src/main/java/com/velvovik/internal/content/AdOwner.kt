/*
 * Links a shown ad's lifetime to its owner, which can also log under its own tag as a
 * MediationLogger.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.MediationLogger
import com.velvovik.mediation.core.MediationAd

/** The owner of a shown ad: it decides what happens when the ad expires. */
interface AdOwner : MediationLogger {
    fun handleExpired(ad: MediationAd)
}
