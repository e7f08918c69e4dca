/*
 * Runs one of many small jobs through a single Runnable type, choosing the job by the integer kind
 * and casting target and payload to whatever that job needs. The secondary constructors fix the
 * kind for common uses: kind 3 loads a script into a weakly held web view, kind 4 builds and sends
 * an event record, and kind 12 drains a SequentialExecutor's queue. For kind 4, the constructor
 * opens a JSON object and writes the event name and number. logFormat, logRequest and logLoad may
 * then append more fields, and run() adds the time, closes the object and sends it, so those calls
 * must come before run(). toString reports the pending JSON or the executor's worker state for
 * those two kinds.
 */
package app.task

import ads.dispatch.CallbackTask
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.u1_2
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.u_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.o_2
import androidx.work.r_2
import app.compat.SequentialExecutor
import logging.AdLog
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.sdk.AdFormat
import callback.ValueConsumer
import com.velvovik.internal.services.EventService
import constraints.ConstraintWatcher
import draw.DrawListener
import executor.ExecutorSettings
import focus.AudioFocusState
import font.FontCallback
import future.ValueFuture
import holder.BannerAdHolder
import recreation.LifecycleListener
import recreation.StopActivityMethods
import scheduling.DelayedScheduler
import serial.CompletionGuard
import showing.ShowableAd
import startup.NavGraph
import strings.StringBuilderHelper
import threading.NavArgs
import tracking.StateTracker
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

/**
 * Runnable that performs one of several tasks, chosen by [kind], on its [target] and [payload].
 */
class AdEvent(val kind: Int, var target: Any?, val payload: Any?) : Runnable {

    /**
     * Puts second into target and first into payload, so the argument order is swapped relative to
     * the primary constructor.
     */
    constructor(first: Any?, second: Any?, thirdBoolean: Boolean, kind: Int) : this(kind, second, first)

    /**
     * Holds the view only through a WeakReference, so a queued task does not keep it reachable;
     * run() checks for a cleared reference before loading the script.
     */
    constructor(
        view: com.velvovik.adapters.exchange.rendering.views.webview.j,
        script: String?,
    ) : this(3, WeakReference(view), script)

    /**
     * Only event_name and event_num are written here; the remaining fields come from the log
     * methods and run(). Event types 10 to 16 and anything above 20 have no name, e.g. eventType 4
     * gives "click" while 12 gives "wrong".
     */
    constructor(service: EventService, eventType: Int, eventNum: Int) : this(4, service, JsonWriter()) {
        with(payload as JsonWriter) {
            begin(3, "{")
            val eventName = when (eventType) {
                0 -> "load"
                1 -> "load_fail"
                2 -> "loaded"
                3 -> "impression"
                4 -> "click"
                5 -> "reward"
                6 -> "start"
                7 -> "show"
                8 -> "show_fail"
                9 -> "showed"
                17 -> "source_load"
                18 -> "source_fill"
                19 -> "source_win"
                20 -> "source_loss"
                else -> "wrong"
            }
            name("event_name")
            value(eventName)
            name("event_num")
            value(eventNum)
        }
    }

    /**
     * target starts null and is later set to the task being run, which is what toString shows as
     * running.
     */
    constructor(executor: SequentialExecutor) : this(12, null, executor)

    /**
     * Runs queued tasks of the sequential executor until its queue is empty.
     * State 4 marks the worker as running, state 1 as idle.
     */
    fun drainQueue() {
        // hasSetRunning makes the RUNNING claim happen once per drain, on the first loop pass;
        // interruptedDuringTask collects interrupt flags that were cleared between tasks.
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val sequentialWorker = payload as SequentialExecutor
                val queue = sequentialWorker.queue

                var idle = false
                synchronized(queue) {
                    if (!hasSetRunning) {
                        // If the worker is already in state 4, this drain leaves at once without
                        // running anything, so a second drain started while one is running does no
                        // work.
                        if (sequentialWorker.state == 4) {
                            idle = true
                        } else {
                            // runCount increases once per drain that actually claims the worker,
                            // not once per task.
                            sequentialWorker.runCount++
                            sequentialWorker.state = 4
                            hasSetRunning = true
                        }
                    }

                    if (!idle) {
                        // The task is kept in target while it runs so toString can report it; an
                        // empty poll sets state 1 inside the same lock before the loop exits.
                        target = queue.poll()
                        if (target == null) {
                            sequentialWorker.state = 1
                            idle = true
                        }
                    }
                }

                if (idle) {
                    break
                }

                // Thread.interrupted() clears the flag, so each task starts uninterrupted; the
                // accumulated flag is restored after the loop or before rethrowing.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()

                // Only RuntimeException is logged and swallowed so the loop moves on to the next
                // task; other throwables leave drainQueue, and run() resets the state for Errors.
                try {
                    (target as Runnable).run()
                } catch (e: RuntimeException) {
                    SequentialExecutor.log.log(
                        Level.SEVERE,
                        "Exception while executing runnable $target",
                        e,
                    )
                } finally {
                    // Clearing target in finally keeps toString from reporting a finished task as
                    // running.
                    target = null
                }
            }
        } catch (t: Throwable) {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
            throw t
        }

        if (interruptedDuringTask) {
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Appends request fields to an open event object; source_id falls back to 0 when mediation or
     * its source is null, and unit_id is omitted when null. The cost is scaled by 1,000 and
     * rounded, e.g. costPerMille 0.75 is written as cost 750.
     */
    fun logRequest(request: AdLoadRequest) {
        logFormat(request.format)

        with(payload as JsonWriter) {
            val sourceId = request.mediation?.source?.id ?: 0
            name("source_id")
            value(sourceId)

            val label = request.networkName
            name("label")
            value(label)

            val unitId = request.unitId
            if (unitId != null) {
                name("unit_id")
                value(unitId)
            }

            val cost = (request.costPerMille * 1_000.0).roundToInt()
            name("cost")
            value(cost)

            name("handler")
            value("cas")
        }
    }

    /**
     * Appends fields of loaded content; label, handler, unit_id and creative_id are written only
     * when non-null. Amounts are multiplied by 1,000 and rounded, e.g. revenue 0.0042 becomes 4.
     */
    fun logLoad(data: CasAdContent, cost: Double?) {
        logFormat(data.format)

        with(payload as JsonWriter) {
            val sourceId = data.source.id
            name("source_id")
            value(sourceId)

            val label = data.trackingId
            if (label != null) {
                name("label")
                value(label)
            }

            val networkName = data.networkName
            if (networkName != null) {
                name("handler")
                value(networkName)
            }

            val unitId = data.unitId
            if (unitId != null) {
                name("unit_id")
                value(unitId)
            }

            // With a cost given, data.revenue goes out as "revenue" and the argument as "cost";
            // without one, data.revenue is written as "cost".
            if (cost != null) {
                val partner = (data.revenue * 1_000.0).roundToInt()
                name("revenue")
                value(partner)

                val network = (cost * 1_000.0).roundToInt()
                name("cost")
                value(network)
            } else {
                val revenue = (data.revenue * 1_000.0).roundToInt()
                name("cost")
                value(revenue)
            }

            // Precision codes outside 0 to 3 are written as "?".
            val precision = when (data.revenuePrecision) {
                0 -> "U"
                1 -> "P"
                2 -> "F"
                3 -> "E"
                else -> "?"
            }
            name("precision")
            value(precision)

            val creativeId = data.creativeId
            if (creativeId != null) {
                name("creative_id")
                value(creativeId)
            }
        }
    }

    /**
     * A format index outside 0 to 6 returns from logFormat without writing a format field; the
     * calling log method still goes on with its own fields.
     */
    fun logFormat(format: AdFormat) {
        with(payload as JsonWriter) {
            val value = when (format.index) {
                0 -> "B"
                1 -> "I"
                2 -> "R"
                3 -> "O"
                4 -> "N"
                5 -> "M"
                6 -> "IB"
                else -> return
            }
            name("format")
            value(value)
        }
    }

    /**
     * Every branch casts target and payload to the types its kind expects, so an AdEvent built
     * with arguments of the wrong types fails only when run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as EventLog
                val task = payload as CallbackTask
                val signalMap = task.signals as HashMap<*, *>
                // A non-empty signal map is sent as JSON text; an empty map reports the error
                // message when there is one and otherwise reports an empty signal string.
                if (signalMap.isNotEmpty()) {
                    val signals = JSONObject(signalMap).toString()
                    callback.onSignalsCollected(signals)
                } else {
                    val error = task.errorMessage as String?
                    if (error != null) {
                        callback.onSignalsCollectionFailed(error)
                    } else {
                        callback.onSignalsCollected("")
                    }
                }
            }

            1 -> {
                val payload = payload as u1_2
                val list = payload.g as h_2
                // The update applies only when list.g equals payload.c; otherwise the task does
                // nothing. previousList is read before list.f is replaced so the old value can be
                // passed to list.a together with the commit callback.
                if (list.g == payload.c) {
                    val newList = payload.e
                    val callback = target as u_2
                    val commitCallback = payload.f as Runnable?
                    val previousList = list.f
                    list.e = newList
                    list.f = Collections.unmodifiableList(newList)
                    callback.a(list.a)
                    list.a(previousList, commitCallback)
                }
            }

            2 -> {
                val completer = target as CancellableContinuation<Any?>
                try {
                    // get() is called on the future from the thread running this task; a
                    // CancellationException cancels the continuation, and any other failure
                    // resumes it with the exception's cause when there is one, else the exception
                    // itself.
                    completer.resumeWith(Result.success((payload as ValueFuture<*>).get()))
                } catch (exception: Throwable) {
                    val cause = exception.cause ?: exception
                    if (exception is CancellationException) {
                        completer.cancel(cause)
                    } else {
                        completer.resumeWith(Result.failure(cause))
                    }
                }
            }

            3 -> {
                // A cleared reference only logs; otherwise the payload string is handed to
                // loadUrl.
                val webView = (target as WeakReference<*>).get() as WebView?
                if (webView == null) {
                    com.velvovik.adapters.exchange.a_2.a(
                        "zu\$zz",
                        "Failed to evaluate script. WebView is null",
                    )
                } else {
                    webView.loadUrl(payload as String)
                }
            }

            4 -> {
                val jsonWriter = payload as JsonWriter
                val writer = target as EventService
                // If reading the UTC clock throws, the failure is logged and time 0 is written so
                // the event is still sent.
                val timestamp: Long = try {
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                } catch (t: Throwable) {
                    AdLog.logMessage(writer, "time failed ${Log.getStackTraceString(t)}", Log.ERROR)
                    0
                }

                jsonWriter.name("time")
                jsonWriter.value(timestamp)
                // Pairs with the begin(3, "{") written by the constructor, after "time" is added last.
                jsonWriter.end(3, 5, "}")
                val eventJson = jsonWriter.buffer.toString()

                writer.send(eventJson, false)
            }

            5 -> {
                val showAd = payload as ShowableAd
                val activity = target as Activity
                showAd.ad.show(activity)
            }

            6 -> {
                val settings = payload as ExecutorSettings
                // The network policy with penaltyDeath is set on the running thread before target
                // runs, and only when strictNetwork is on.
                if (settings.strictNetwork) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build(),
                    )
                }
                // Throwables from the wrapped task are caught and logged only when the tag allows
                // ERROR, so none of them leave run().
                try {
                    (target as Runnable).run()
                } catch (t: Throwable) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

            7 -> {
                val listener = target as LifecycleListener
                // Stores the payload as the listener's token; the value is not inspected here.
                listener.recreatingToken = payload
            }

            8 -> {
                val callbacks = payload as LifecycleListener
                val application = target as Application
                application.unregisterActivityLifecycleCallbacks(callbacks)
            }

            9 -> {
                val activity = payload
                val receiver = target
                try {
                    // The variant taking a reason string is used when performStopWithReason is
                    // set, otherwise performStop is invoked without the reason.
                    val registeredMethod: Method? = StopActivityMethods.performStopWithReason
                    if (registeredMethod != null) {
                        registeredMethod.invoke(receiver, activity, false, "AppCompat recreation")
                    } else {
                        StopActivityMethods.performStop.invoke(receiver, activity, false)
                    }
                } catch (runtimeException: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed, and other throwables
                    // are logged.
                    if (runtimeException.javaClass == RuntimeException::class.java &&
                        runtimeException.message != null &&
                        runtimeException.message!!.startsWith("Unable to stop")
                    ) {
                        throw runtimeException
                    }
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }

            10 -> {
                // Logs the holder id under DelayedScheduler.TAG before handing the holder to the
                // scheduler as a one-element array.
                val workLogger = r_2.c()
                val holder = target as BannerAdHolder
                workLogger.a(
                    DelayedScheduler.TAG,
                    StringBuilderHelper.concat("Scheduling work ", holder.id)
                )
                (payload as DelayedScheduler).scheduler.schedule(arrayOf(holder))
            }

            // The tracker's current state is read again for each watcher, then stored on it and
            // passed to its callback.
            11 -> (target as ArrayList<ConstraintWatcher>).forEach { watcher ->
                val value = (payload as StateTracker).currentState
                watcher.currentValue = value
                watcher.notifyCallback(watcher.callback, value)
            }

            12 -> {
                try {
                    // If drainQueue fails with an Error, the state is reset to 1 under the queue
                    // lock before rethrowing, so a later drain is not turned away by a leftover
                    // state 4.
                    drainQueue()
                } catch (e: Error) {
                    val sequentialWorker = payload as SequentialExecutor
                    synchronized(sequentialWorker.queue) {
                        sequentialWorker.state = 1
                    }
                    throw e
                }
            }

            13 -> {
                // Sets the drawn flag and marks the listener's state finished, then detaches
                // target from the payload listener's view and clears the stored listeners.
                val navGraph = NavGraph.getInstance()
                NavArgs.checkThread()
                navGraph.drawn.set(true)
                val listener = payload as DrawListener
                listener.state.finished = true
                val view: View = listener.view
                val registered = target as DrawListener
                view.viewTreeObserver.removeOnDrawListener(registered)
                listener.state.listeners.clear()
            }

            14 -> {
                val builder = target as AudioFocusState
                val typeface = payload as Typeface
                (builder.callback as FontCallback?)?.onTypefaceLoaded(typeface)
            }

            15 -> (target as ValueConsumer).accept(payload)
            16 -> {
                val guard = target as CompletionGuard
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    // complete() runs in finally, so the guard completes even when the runnable
                    // throws.
                    guard.complete()
                }
            }
            else -> {
                // Kinds above 16, and negative ones, land here. Under worker.c's lock, worker.d
                // decides whether worker.e gets a new o_2 through h or the future from target
                // through j.
                val worker = payload as ConstraintTrackingWorker
                synchronized(worker.c) {
                    if (worker.d) {
                        worker.e.h(o_2())
                    } else {
                        worker.e.j(target as ValueFuture<*>)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Before run() this is the unclosed event object; after run() it also holds the time
            // and the closing brace.
            4 -> (payload as JsonWriter).buffer.toString()
            12 -> {
                // A non-null target means drainQueue has polled this task and not yet finished it.
                val runningTask = target as Runnable?
                if (runningTask != null) {
                    return "SequentialExecutorWorker{running=$runningTask}"
                } else {
                    val state = (payload as SequentialExecutor).state
                    // States 2 and 3 are named here although drainQueue itself only sets 4 and 1;
                    // any value outside 1 to 4 prints as "null".
                    val stateName = when (state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    }
                    return "SequentialExecutorWorker{state=$stateName}"
                }
            }
            else -> super.toString()
        }
    }
}
