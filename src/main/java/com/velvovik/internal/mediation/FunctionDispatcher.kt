/*
 * Packs many two-argument functions into one class: each instance fixes an opcode at construction,
 * and invoke casts both arguments to that opcode's types and forwards them to a single static
 * helper or indexing operation. Opcode 0 compares ad load requests, 11 indexes a CharSequence, and
 * any opcode outside 0 to 11 indexes a holder's text. Arguments of the wrong type fail with
 * ClassCastException at the cast.
 */
package com.velvovik.internal.mediation

import android.os.Bundle

import com.velvovik.internal.content.nativead.AdLoadRequest

import com.inmobi.media.Bc
import com.inmobi.media.gi
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector

import text.CharSequenceHolder

import org.json.JSONObject

/** Shared two-argument callback; [opcode] selects which one runs. */
class FunctionDispatcher(@JvmField val opcode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (opcode) {
            0 -> {
                // Orders requests by costPerMille, highest first: first 1.5 and second 2.0 gives
                // 2.0.compareTo(1.5), which is positive, so the higher bid sorts ahead. A null on
                // either side counts as equal.
                val first = p1 as AdLoadRequest?
                val second = p2 as AdLoadRequest?
                if (first != null && second != null) second.costPerMille.compareTo(first.costPerMille) else 0
            }
            1 -> Bc.a(p1 as Bundle, p2 as String)
            2 -> gi.a(p1 as String, p2 as MutableMap<String, Any?>)
            3 -> CombinedContext.b(p1 as String, p2 as CoroutineContext.Element)
            4 -> CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            5 -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            6 -> CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            7 -> ConcurrentWeakMap.a(p1, p2)
            8 -> ConcurrentWeakMap.b(p1, p2)
            9 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            10 -> TimeoutConfigurations.a(p1 as JSONObject, p2 as Int)
            11 -> (p1 as CharSequence)[p2 as Int]
            else -> (p1 as CharSequenceHolder).text[p2 as Int]
        }
    }
}
