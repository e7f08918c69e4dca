/*
 * Creates threads named CASHandler-1, CASHandler-2 and so on, as non-daemon threads at minimum
 * priority, all in one thread group.
 */
package com.velvovik.internal.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CASThreadFactory : ThreadFactory {
    @JvmField
    val counter = AtomicInteger(0)

    @JvmField
    val group: ThreadGroup = System.getSecurityManager().let {
        if (it != null) it.threadGroup else Thread.currentThread().threadGroup
    }

    override fun newThread(runnable: Runnable): Thread {
        val thread: Thread =
            CASThread(group, runnable, "CASHandler-" + counter.incrementAndGet())
        if (thread.isDaemon) thread.isDaemon = false
        if (thread.priority != Thread.MIN_PRIORITY) thread.priority = Thread.MIN_PRIORITY
        return thread
    }
}
