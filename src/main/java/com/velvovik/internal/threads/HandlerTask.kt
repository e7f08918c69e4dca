/*
 * Holds a Runnable only through a weak reference, so a pending task does not keep its work alive.
 * Both run and cancel clear the reference and the handler, so the work runs at most once through
 * run, and isScheduled becomes false afterwards.
 */
package com.velvovik.internal.threads

import android.os.Handler

import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.sdk.base.AdUnit

import java.lang.ref.WeakReference

class HandlerTask(work: Runnable, handler: Handler?) : AdUnit {
    @JvmField
    val holder = WeakTaskHolder(WeakReference(work))

    @JvmField
    var handler: Handler? = handler

    override fun run() {
        (holder.reference?.get() as Runnable?)?.run()
        holder.reference = null
        handler = null
    }

    override fun cancel() {
        (holder.reference?.get() as Runnable?)?.let {
            handler?.removeCallbacks(it)
            holder.reference = null
        }
        handler = null
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun isScheduled(): Boolean {
        // Becomes false once the work has been run, cancelled or garbage collected, or when no
        // handler is set.
        return (holder.reference?.get() as Runnable?) != null && handler != null
    }
}
