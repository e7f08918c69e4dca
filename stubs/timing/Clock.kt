// Stand-in for a renamed media-player internal (the player's clock) that ads/dispatch/CallExchange names.
package timing

fun interface Clock {
    fun elapsedRealtime(): Long
}
