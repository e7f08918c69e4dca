/*
 * Adds a destroyed flag to a mediation ad that any holder can read and set.
 */
package com.velvovik.mediation.core

/** An ad object that can be shown only once at a time; it stays with its unit while in use. */
interface SingleAd : MediationAd {
    var isDestroyed: Boolean
}
