/*
 * Tracks loaded ads with their expiry times in a list guarded by its own lock field.
 */
package com.velvovik.internal.services

import com.velvovik.mediation.core.MediationAd

/** A loaded ad tracked until it is billed or released, with the time it expires. */
class ExpiringAd(@JvmField val ad: MediationAd, @JvmField val expiresAt: Long)

/** The loaded ads not billed yet. */
class AdQueue {
    @JvmField val lock = Any()
    @JvmField val ads = ArrayList<ExpiringAd>()

    fun pop(ad: MediationAd) {
        // Matches by identity, so an equal but distinct ad stays in the list, and every entry for
        // this ad is removed.
        synchronized(lock) { ads.removeAll { it.ad === ad } }
    }
}
