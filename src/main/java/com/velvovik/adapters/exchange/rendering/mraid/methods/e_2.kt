/*
 * A Runnable wrapper that runs the given work unchanged and exposes kind as a plain Java field.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

/** Runs an MRAID method's work on the main thread (kind 0: the object it was posted with). */
class e_2(private val work: Runnable, @JvmField val kind: Int) : Runnable {
    override fun run() = work.run()
}
