package com.velvovik.sdk.base

import androidx.loader.content.j

/** A task scheduled on a handler that can be cancelled until it runs. */
interface AdUnit : Runnable {
    fun cancel()

    fun setHandler(handler: j?)

    fun isScheduled(): Boolean
}
