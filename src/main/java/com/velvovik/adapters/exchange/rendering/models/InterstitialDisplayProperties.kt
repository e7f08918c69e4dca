/*
 * Mutable display settings for an interstitial, which default to false and 0 until a caller sets
 * them.
 */
package com.velvovik.adapters.exchange.rendering.models

/** How an interstitial is shown: whether it is a video (SOMA) creative, and where its close button sits. */
class InterstitialDisplayProperties {
    var isSOMAAds = false
    var adPosition = 0
}
