/*
 * Works as a completion callback for two uses, chosen by mode. Mode 0 forwards a finished
 * Deferred's outcome to a BannerAdHolder: a value, an exception or cancellation. Any other mode
 * detaches a cache editor while holding the disk cache's lock.
 */
package concurrent

import adcontent.CacheEditor

import cache.DiskCache

import futures.BannerAdHolder
import futures.ResolvableFuture

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Callback shared by two call sites: [mode] 0 completes a holder from a finished
 * [Deferred], any other mode detaches a cache editor after an I/O failure.
 */
class CompletionHandler(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Unit> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val e = value as Throwable?
                val holder = target as BannerAdHolder
                if (e != null) {
                    // On cancellation the holder is marked cancelled. Its references are cleared
                    // only when the cancel call on its future's member reports success.
                    if (e is CancellationException) {
                        holder.cancelled = true
                        val call = holder.future
                        if (call != null && call.d.cancel(true)) {
                            holder.tag = null
                            holder.future = null
                            holder.cancellationFuture = null
                        }
                    } else {
                        holder.setException(e)
                    }
                } else {
                    // A null cause means the Deferred completed normally, so getCompleted returns
                    // its value. That call needs the experimental opt-in above.
                    holder.set((argument as Deferred<*>).getCompleted())
                }
            }
            else -> {
                value as IOException
                val cache = target as DiskCache
                val editor = argument as CacheEditor
                // Detaching while holding the cache's monitor keeps it from interleaving with
                // other code that synchronizes on the same cache.
                synchronized(cache) {
                    editor.detach()
                }
            }
        }
    }
}
