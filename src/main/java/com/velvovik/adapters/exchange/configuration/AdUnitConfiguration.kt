/*
 * Per-unit settings for the exchange renderer. Each instance gets a unique broadcast id when it is
 * built.
 */
package com.velvovik.adapters.exchange.configuration

import java.util.concurrent.atomic.AtomicInteger

/** How one exchange ad unit loads and shows its creative. */
class AdUnitConfiguration {
    var isRewardedAd = false
    /** The placement: 4 a VAST video, any other value HTML markup. */
    var instl = 0
    /** The unit plays a video. */
    var instlVideo = false
    /** The position of the ad's controls, as the request gives it (0 top left, 1 top right, 2 bottom right, 3 bottom left). */
    var adPosition = 0
    /** Tells this unit's browser-close broadcasts apart from other units'. */
    val broadcastId = ids.incrementAndGet()

    private companion object {
        // All instances share this counter. incrementAndGet makes ids start at 1 and stay unique
        // across threads, so the first unit gets 1 and the second gets 2.
        val ids = AtomicInteger()
    }
}
