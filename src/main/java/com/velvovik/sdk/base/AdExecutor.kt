/*
 * Sends execute to a cached thread pool, post and the delayed calls to one serial looper thread,
 * and runOnUiThread to the main looper. Delayed work goes through scheduleOn, which gives the task
 * its handler before posting it, so the returned unit can cancel it until it runs. Core-thread
 * tasks run one at a time in post order.
 */
package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import android.os.Handler
import com.velvovik.internal.threads.CASThreadFactory
import com.velvovik.internal.threads.HandlerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's scheduler: a background pool of CASHandler threads, one serial core thread for the
 * load flow and the main thread for UI work. A delayed task is an AdUnit that can be cancelled.
 */
object AdExecutor {

    /** Main-thread handler. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Threads are made on demand and idle ones are reused, so execute does not wait for a free
     * thread.
     */
    private val pool: ExecutorService = Executors.newCachedThreadPool(CASThreadFactory())

    private val coreHandler: Handler by lazy {
        // Built lazily, so the core thread starts only on first use; this object never quits its
        // looper.
        val thread = HandlerThread("CASCore")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    fun isUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs on the background pool. */
    @JvmStatic
    fun execute(task: Runnable) {
        pool.execute(task)
    }

    /** Runs on the serial core thread. */
    @JvmStatic
    fun post(task: Runnable) {
        coreHandler.post(task)
    }

    /** Runs on the serial core thread after the delay. */
    @JvmStatic
    fun postDelayed(delayMillis: Int, task: Runnable) {
        // The handle from schedule is dropped, so only a task that is itself an AdUnit can be
        // cancelled after this call.
        schedule(delayMillis, task)
    }

    /**
     * Runs on the serial core thread after the delay and returns the task that cancels it; an
     * AdUnit is scheduled itself, any other Runnable is held weakly by a HandlerTask.
     */
    @JvmStatic
    fun schedule(delayMillis: Int, task: Runnable): AdUnit = scheduleOn(coreHandler, delayMillis, task)

    /** Runs inline on the main thread, or posts to it. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        // On the main thread the task runs before this returns; from any other thread it runs
        // after earlier main-thread messages.
        if (isUiThread()) task.run() else handler.post(task)
    }

    private fun scheduleOn(target: Handler, delayMillis: Int, task: Runnable): AdUnit {
        val unit = task as? AdUnit ?: HandlerTask(task, null)
        // The handler is set before the post, so a cancel right after scheduling can already
        // remove the message.
        unit.setHandler(target)
        // The task is the message's token, so the weakly held task lives until the message runs.
        target.postDelayed(unit, task, maxOf(delayMillis, 0).toLong())
        return unit
    }

}
