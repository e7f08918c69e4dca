/*
 * Holds one integer selector and two untyped values, and when run casts both values to the types
 * that selector expects and performs one short action with them. Many branches forward the pair to
 * static methods of other classes; the rest act directly, for example completing a deferred
 * provider or future, swapping a video surface, or sending video size and decoder-counter events
 * to a player. No state is kept between runs.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.persistence.FilePreferences

import io.appmetrica.analytics.impl.Eb
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.impl.V
import io.appmetrica.analytics.impl.dd
import io.appmetrica.analytics.impl.ig_2
import io.appmetrica.analytics.impl.jg_2
import io.appmetrica.analytics.impl.tg_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerDispatcher as HandlerContext

import callbacks.ResultCallback
import components.DeferredProvider
import components.LazyValueSet
import concurrent.CallableFuture
import concurrent.FutureTaskHolder
import concurrent.PriorityThreadFactory
import display.VideoDimensions
import extractor.SeekMap
import extractor.UnseekableSeekMap
import helpers.ValueSource
import inject.DeferredHandler
import inject.Provider
import listeners.ValueListener
import media.VideoSize
import playback.PeriodId
import player.ComponentListener
import player.DecoderStats
import player.EventInvocation
import player.VideoSizeEvent
import renderer.RendererListener
import source.MediaPeriodId
import source.ProgressivePeriod
import androidx.fragment.app.strictmode.Violation
import surface.SurfaceTextureView
import telemetry.VideoSizeChangedEvent
import util.ValueSupplier
import video.VideoRendererListener

import yads.j5_2
import yads.l4_2
import yads.n7_2
import yads.qq2
import yads.w02
import yads.w22
import yads.wk2
import yads.x02
import yads.xz1

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several deferred actions, chosen by [type], on [target] with [payload].
 */
class RunnableDispatcher2(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and payload itself: a mismatched type throws
        // ClassCastException, and a non-nullable cast also throws on null. Any type not listed,
        // including a negative one, falls to the else branch.
        when (type) {
            0  -> w02.a(target as w02?, payload as w22?)
            1  -> w02.a(target as w02?, payload as List<*>?)
            2  -> w02.a(target as w02?, payload as l4_2?)
            3  -> w02.a(target as w02?, payload as x02?)
            4  -> wk2.a(target as wk2?, payload as j5_2?)
            5  -> wk2.a(target as wk2?, payload as qq2?)
            6  -> wk2.a(target as n7_2?, payload as wk2?)
            7  -> xz1.a(target as xz1?, payload as j5_2?)
            8  -> Eb.a(target as Eb?, payload as V?)
            9  -> L0.a(target as L0?, payload as PluginErrorDetails?)
            10 -> dd.a(target as dd?, payload as List<*>?)
            11 -> ig_2.a(target as jg_2?, payload as tg_2?)
            12 -> jg_2.b(target as tg_2?, payload as Throwable?)
            13 -> {
                val context = target as String?
                val exception = payload as Violation
                // The violation is logged and then rethrown, so it propagates out of run() on the
                // running thread instead of being handled here.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $context", exception)
                throw exception
            }
            14 -> {
                val target = target as ProgressivePeriod
                val payload = payload as SeekMap
                // With stream metadata present the given seek map is replaced by an unseekable
                // one, yet durationUs below is still read from the given map.
                target.seekMap = if (target.streamMetadata == null) payload else UnseekableSeekMap(-9223372036854775807L)
                target.durationUs = payload.getDurationUs()
                // Live only when the length is unknown and the map reports the same duration value
                // used for the unseekable map; dataType then becomes 7 instead of 1.
                target.isLive = !target.lengthKnown && payload.getDurationUs() == -9223372036854775807L
                target.dataType = if (target.isLive) 7 else 1
                // Source info is always refreshed; only an unprepared period also starts
                // loading, so loading is never started twice from here.
                target.listener.onSourceInfoRefreshed(target.durationUs, payload.isSeekable(), target.isLive)
                if (!target.prepared) {
                    target.startLoading()
                }
            }
            15 -> Store.a(target as Int?, payload as String?)
            // Resumes with Unit through resumeUndispatched, with the handler context as the
            // dispatcher receiver inside the continuation's scope.
            16 -> with(target as CancellableContinuation<Unit>) { (payload as HandlerContext).resumeUndispatched(Unit) }
            17 -> {
                val t = target as DeferredProvider
                val value = payload as Provider
                // Checked by identity against the NOT_PROVIDED marker before locking, so a second
                // provide() throws.
                if (t.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var callback: DeferredHandler? = null
                // Handler swap and delegate write happen together under the lock; the handler is
                // called only after the lock is released.
                synchronized(t) {
                    callback = t.handler
                    t.handler = null
                    t.delegate = value
                }
                // Requires a handler to have been registered, since `!!` throws
                // NullPointerException when none was.
                callback!!.onProvided(value)
            }
            18 -> {
                val t = target as LazyValueSet
                val value = payload as Provider
                synchronized(t) {
                    // While values is still null the provider is queued unresolved; once values
                    // exists the provider is resolved at once with get(), still under the lock.
                    when (t.values) {
                        null -> t.providers.add(value)
                        else -> t.values.add(value.get())
                    }
                }
            }
            19 -> FilePreferences.a(target as FilePreferences?, payload as HashMap<*, *>?)
            20 -> {
                val target = target as PriorityThreadFactory
                val runnable = payload as Runnable
                // Priority and the optional StrictMode policy are applied to the thread that runs
                // this Runnable, and stay on it after the wrapped runnable returns.
                Process.setThreadPriority(target.priority)
                val policy = target.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            21 -> {
                val callable = target as Callable<*>
                val holder = (payload as FutureTaskHolder).future as CallableFuture
                // The callable's result or its Exception completes the future; a Throwable that is
                // not an Exception escapes run().
                try {
                    holder.set(callable.call())
                } catch (e: Exception) {
                    holder.setException(e)
                }
            }
            22 -> {
                val target = target as VideoRendererListener
                val payload = payload as VideoSize
                val player = target.listener.player
                // The size is stored on the player before event 25 goes out, so listeners reading
                // it see the new value.
                player.videoSize = payload
                player.listeners.sendEvent(25, VideoSizeEvent(payload))
            }
            23 -> {
                val target = target as VideoRendererListener
                val counters = payload as DecoderStats
                // taking the counters' lock makes their latest updates visible here
                synchronized(counters) {}
                val collector = target.listener.player.analyticsCollector
                // The event time refers to the period the queue is currently reading, sent under
                // event id 1020 with invocation kind 12.
                val eventTime = collector.eventTimeFor(collector.queueTracker.readingPeriodId as MediaPeriodId?)
                collector.dispatchEvent(eventTime, 1020, EventInvocation(12, eventTime, counters))
            }
            24 -> {
                val target = target as SurfaceTextureView
                val surfaceTexture = payload as SurfaceTexture
                val oldTexture = target.surfaceTexture
                val oldSurface = target.surface
                // The new texture and surface are stored and handed to every listener's player
                // before the old pair is released, so no player is left holding a released
                // surface.
                val surface = Surface(surfaceTexture)
                target.surfaceTexture = surfaceTexture
                target.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // meanwhile do not disturb the loop.
                for (listener in target.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            25 -> {
                val target = target as ValueSource
                val payload = payload as ResultCallback
                // The value is obtained and delivered synchronously on the thread running this
                // task.
                payload.onResult(target.obtain())
            }
            26 -> {
                val target = target as ValueSupplier
                val payload = payload as ValueListener
                payload.onValue(target.supply())
            }
            27 -> {
                val target = target as JobInfoSchedulerService
                val payload = payload as JobParameters?
                target.jobFinished(payload, false)
            }
            28 -> {
                val target = target as RendererListener
                val payload = payload as VideoDimensions
                val player = target.listener.player
                player.videoSize = payload
                // Same order as the other size branch: player field first, then event 25.
                player.listeners.sendEvent(25, VideoSizeChangedEvent(payload))
            }
            else -> {
                val target = target as RendererListener
                val counters = payload as DecoderStats
                // taking the counters' lock makes their latest updates visible here
                synchronized(counters) {}
                val player = target.listener.player
                val collector = player.analyticsCollector
                val eventTime = collector.eventTimeFor(collector.queueTracker.readingPeriodId as PeriodId?)
                // Same id 1020 as the other counters branch, but invocation kind 7 and a PeriodId
                // reading period.
                collector.dispatchEvent(eventTime, 1020, EventInvocation(7, eventTime, counters))
                // Counters are cleared only after the event has been dispatched with them.
                player.videoCounters = null
            }
        }
    }
}
