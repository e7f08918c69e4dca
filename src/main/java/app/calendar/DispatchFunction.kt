/*
 * Adapts many unrelated one-argument callbacks to a single Function1. The kind fixed at
 * construction picks one branch in invoke, and that branch casts the captured first value and the
 * call's argument to the types it needs. Each call reads only first and o. A first or argument of
 * another type than its kind expects fails with ClassCastException when invoke runs, and every
 * kind outside 0 to 28 lands in the last branch.
 */
package app.calendar

import actions.EntryAction

import androidx.lifecycle.w0_2

import com.velvovik.internal.services.DeviceInfo as s_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.CancellationTokenSource
import com.inmobi.media.Eh
import com.inmobi.media.Ff
import com.inmobi.media.I2
import com.inmobi.media.Na
import com.inmobi.media.Pe
import com.inmobi.media.S5
import com.inmobi.media.W
import com.inmobi.media.X5
import com.inmobi.media.Z
import com.inmobi.media.a2_2
import com.inmobi.media.c6_2
import com.inmobi.media.ee_2
import com.inmobi.media.gi
import com.inmobi.media.hf
import com.inmobi.media.jb_2
import com.inmobi.media.kb_2
import com.inmobi.media.kk
import com.inmobi.media.la_2
import com.inmobi.media.o4_2
import com.inmobi.media.t5_2
import com.inmobi.media.t7_2
import com.inmobi.media.ve
import com.inmobi.media.xa_2
import com.inmobi.media.zc
import com.ironsource.sdk.controller.v_2
import com.ironsource.x8_2

import java.util.concurrent.CompletableFuture

import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import navigation.BackStackEntry

import navstack.EntryOwner

import org.json.JSONObject

import plugins.ClientLogging

import prefs.PrefKey
import prefs.PrefStore

class DispatchFunction(
    @JvmField val first: Any?,
    // Selects the action that invoke runs.
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val lruSetCache = first as LruSetCache
                val prefStore = o as PrefStore
                val prefKey = LruSetCache.countKey
                // count ends as the number of sets kept. The count key holds a Long rather than a
                // Set, so the loop passes over it.
                var count = 0L
                // Keeps only the current value in each set and counts the sets that still hold it.
                for (entry in prefStore.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key
                        val set = entry.value as Set<*>
                        // The clock is read and formatted again for every set entry, and a set is
                        // kept only if it contains that formatted string.
                        val str = lruSetCache.formatTime(System.currentTimeMillis())
                        if (set.contains(str)) {
                            // A matching set is replaced by a one-element set, dropping every
                            // other value it held; e.g. {A, B, C} with C current becomes {C}.
                            prefStore.put(key, java.util.Set.of(str))
                            count += 1L
                            continue
                        }
                        // A set without the current string is deleted together with its key.
                        prefStore.remove(key)
                    }
                }
                // Example: if two of three sets hold the current string, the count key becomes 2.
                // If none do, the key is removed instead of stored as zero.
                if (count == 0L) {
                    prefStore.remove(prefKey)
                } else {
                    prefStore.put(prefKey, count)
                }
                return null
            }
            1 -> {
                val service = first as s_2
                val appSetIdInfo = o as AppSetIdInfo?
                if (appSetIdInfo != null) {
                    service.appSetId = appSetIdInfo.id
                    service.appSetIdScope = appSetIdInfo.scope
                }
                return Unit
            }
            // Kinds 2 to 18 only cast first and o to the parameter types of the called helper and
            // return its result unchanged.
            2 -> return Eh.a(first as Set<*>, o as o4_2)
            3 -> return Na.a(first as Na, o as I2)
            4 -> return S5.a(first as S5, o as JSONObject)
            5 -> return X5.a(first as X5, o as JSONObject)
            6 -> return Z.a(first as Z, o as W)
            7 -> return a2_2.a(first as a2_2, o as c6_2)
            8 -> return ee_2.a(first as ve, o as Short)
            9 -> return gi.a(first as gi, o as Boolean)
            10 -> return hf.a(first as hf, o as Throwable)
            11 -> return jb_2.a(first as kb_2, o as W)
            12 -> return kk.a(first as kk, o as I2)
            13 -> return la_2.a(first as la_2, o as c6_2)
            14 -> return t5_2.a(first as t5_2, o as Throwable)
            15 -> return t7_2.a(first as Ff, o as gi)
            16 -> return xa_2.a(first as xa_2, o as Pe)
            17 -> return zc.a(first as IntArray, o as I2)
            18 -> return v_2.c(first as v_2, o as x8_2)
            19 -> {
                val completableJob = first as CompletableJob
                val th = o as Throwable?
                val logger = ClientLogging.logger
                // A non-null cause means the engine Job failed, so the request job is cancelled
                // with that cause. Null means it finished normally, so the request job is
                // completed.
                if (th != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + th)
                    completableJob.cancel("Engine failed", th)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    completableJob.complete()
                }
                return Unit
            }
            // The argument is ignored; the handle is disposed whenever this runs.
            20 -> {
                (first as DisposableHandle).dispose()
                return Unit
            }
            21 -> {
                // The argument is ignored here too; the captured job is cancelled without a cause.
                val job = first as Job
                job.cancel()
                return Unit
            }
            22 -> {
                val owner = first as EntryOwner?
                val entry = o as BackStackEntry
                return EntryAction(1, owner, entry)
            }
            23 -> {
                val channel = first as io.ktor.utils.io.m_2
                // The channel is cancelled only when a cause is given and j() returns false. A
                // null cause leaves it as it is.
                val th2 = o as Throwable?
                if (th2 != null && !channel.j()) {
                    channel.cancel(th2)
                }
                return Unit
            }
            24 -> {
                (first as w0_2).invoke()
                return Unit
            }
            25 -> return (o as KTypeProjection).toString()
            26 -> {
                val future = first as CompletableFuture<Any?>
                // Normal completion completes the future with Unit, and a cause completes it
                // exceptionally with that same throwable.
                val cause = o as Throwable?
                if (cause == null) future.complete(Unit) else future.completeExceptionally(cause)
                return Unit
            }
            // cancel returns nothing, so the caller receives Unit.
            27 -> return (first as CancellationTokenSource).cancel()
            28 -> return Unit.also { (o as ClassSerialDescriptorBuilder).annotations = emptyList() }
            else -> {
                val descriptor = first as SerialDescriptor
                // Example: element 0 named id, whose descriptor's serialName is kotlin.Int, gives
                // "id: kotlin.Int".
                return descriptor.getElementName(o as Int) + ": " + descriptor.getElementDescriptor(o).serialName
            }
        }
    }
}
