/*
 * Callback for full-screen ad load results; the failure message may be null.
 */
package com.cleversolutions.ads

/** Hears when a full-screen ad type finished loading, or failed to. */
interface AdLoadCallback {
    fun onAdLoaded(type: AdType)

    fun onAdFailedToLoad(type: AdType, error: String?)
}
