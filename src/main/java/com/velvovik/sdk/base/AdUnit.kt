/*
 * scheduleOn calls setHandler before posting a unit, so cancel can reach that handler.
 */
package com.velvovik.sdk.base

import android.os.Handler

/** A task scheduled on a handler that can be cancelled until it runs. */
interface AdUnit : Runnable {
    fun cancel()

    fun setHandler(handler: Handler?)

    fun isScheduled(): Boolean
}
