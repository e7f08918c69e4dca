/*
 * Lets log calls take the object itself and use its tag.
 */
package com.velvovik.mediation

/** Anything that writes to the SDK log under its own tag. */
interface MediationLogger {
    val logTag: String
}
