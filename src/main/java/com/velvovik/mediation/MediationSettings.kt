/*
 * Declares only the label naming one mediation source's settings.
 */
package com.velvovik.mediation

/** Settings of one mediation source. */
interface MediationSettings {
    fun getLabel(): String
}
