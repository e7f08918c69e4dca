/*
 * Mutable publisher settings that the SDK's services read.
 */
package com.velvovik.internal.services

import com.cleversolutions.ads.Audience

/** The publisher's settings for the SDK. */
class AdSettings {
    /** 0 unknown, 1 the audience includes children, 2 it does not. */
    var ageRestriction = 0
    var testMode = false
    /** 5 loads ads only when asked; other modes also reload banners automatically. */
    var loadingMode = 0
    /** A rewarded load that fails loads an interstitial instead, unless the configuration says otherwise. */
    var rewardedExtraFill = true
    /** Hashed ids of the devices that get test consent forms. */
    var testDeviceHashes: List<String> = emptyList()

    /** The app's audience, kept as ageRestriction. */
    var taggedAudience: Audience
        get() = Audience.values()[ageRestriction]
        set(value) {
            // Stores the enum's ordinal, and the getter indexes values() with it, so
            // ageRestriction must stay within Audience's range.
            ageRestriction = value.ordinal
        }

    fun isTestMode() = testMode
}
