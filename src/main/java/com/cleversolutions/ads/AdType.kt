/*
 * Enumerates the formats used in load callbacks and in the manager's type list.
 */
package com.cleversolutions.ads

/** The ad types an app asks the SDK for. */
enum class AdType {
    Banner, Interstitial, Rewarded, Native, AppOpen
}
