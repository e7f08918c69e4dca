/*
 * Gathers one-argument callbacks that each capture two values, with kind choosing the branch. The
 * branches cover preference updates for LruSetCache, header, client and request configuration,
 * navigation options and back-stack entries, ad-adapter lookups, sequence filtering and passing
 * coroutine results on to futures. invoke casts first and second to what its branch needs and
 * applies them to the argument. The secondary constructor builds the kind 10 form from a token and
 * a block.
 */
package app.calendar

import api.ClientProvider
import api.ConfigAction

import app.dispatch.RunnableDispatcher2

import client.HttpClientConfig

import com.applovin.mediation.MaxAd
import com.velvovik.adapters.applovin.NativeAdAdapter as d_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hf
import com.inmobi.media.Jc
import com.inmobi.media.gi
import com.inmobi.media.lk
import com.inmobi.media.xa_2

import content.OutgoingContent

import converters.Converter

import headers.HeaderWriter

import http.ColumnConverter
import http.EmptyHeaders
import http.HeadersBuilder

import java.lang.ref.WeakReference
import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

import models.Payload

import navfunctions.NavFunction

import navigation.BackStackEntry
import navigation.NavAnimOptions
import navigation.NavArgs
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavOptionsBuilder
import navigation.NavigatorOptions
import navigation.NavigatorState
import navigation.PopUpBuilder

import plugins.DefaultRequestPlugin
import plugins.TimeoutPlugin

import prefs.PrefStore

import request.RequestBuilder

import requests.ApiService
import requests.RequestFunction

import serialization.ContentNegotiationPlugin

import values.StringValuesBuilder

class RequestConfigFunction(
    // Selects the action that invoke runs.
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val lruSetCache = first as LruSetCache
                val str = second as String
                val prefStore = o as PrefStore
                // The last-value key is written first, and only then is removeValue applied to
                // str.
                prefStore.put(LruSetCache.lastValueKey, str)
                lruSetCache.removeValue(prefStore, str)
                return null
            }
            1 -> {
                val headers = first as ColumnConverter
                val outgoingContent = second as OutgoingContent
                val builder: StringValuesBuilder = o as HeadersBuilder
                // Captured headers are appended before EmptyHeaders, so they come first in the
                // builder.
                builder.appendAll(headers)
                outgoingContent.headers()
                builder.appendAll(EmptyHeaders.INSTANCE)
                return Unit
            }
            2 -> {
                val navDestination = first as NavDestination?
                val navigator = (second as NavArgs).navigator
                val navOptionsBuilder = o as NavOptionsBuilder
                val animBuilder = NavFunction(4)
                val navAnimOptions = NavAnimOptions()
                // Enter and exit start at -1, and NavFunction(4) is run on them before they are
                // copied into the options. Pop animations are always set to -1.
                navAnimOptions.enter = -1
                navAnimOptions.exit = -1
                animBuilder.invoke(navAnimOptions)
                val navOptionsState = navOptionsBuilder.options
                navOptionsState.enterAnim = navAnimOptions.enter
                navOptionsState.exitAnim = navAnimOptions.exit
                navOptionsState.popEnterAnim = -1
                navOptionsState.popExitAnim = -1
                // Only a graph destination can receive popUpTo; for any other destination the pop
                // settings stay untouched.
                if (navDestination is NavGraph) {
                    val iterator = generateSequence<Any>(navDestination, NavFunction(7)).iterator()
                    // popUpTo is set only when the sequence never reaches the current destination's parent.
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only when no element of the sequence matched. popUpTo
                            // becomes the id of the last element of the sequence that starts at
                            // the navigator's graph, and inclusive is copied from a PopUpBuilder
                            // after NavFunction(5) runs on it.
                            val graph = navigator.graph()
                            val startId = (generateSequence<Any>(graph, NavFunction(8)).last() as NavDestination).impl.id
                            val popUpToBuilder = NavFunction(5)
                            navOptionsBuilder.popUpToId = startId
                            val popUpBuilder = PopUpBuilder()
                            popUpToBuilder.invoke(popUpBuilder)
                            navOptionsBuilder.inclusive = popUpBuilder.inclusive
                            break
                        }
                        val ancestor = iterator.next()
                        // The current destination is read again on every step. When it is null the
                        // comparison is against null, which no element of the sequence equals, so
                        // the loop goes on.
                        val current = navigator.currentDestination()
                    } while (ancestor != current?.parent)
                }
                return Unit
            }
            3 -> {
                val navigatorState = first as NavigatorState
                val navigatorOptions = second as NavigatorOptions?
                val backStackEntry = o as BackStackEntry
                val destination = backStackEntry.destination
                val entryState = backStackEntry.state
                var result: Any? = null
                // A missing destination or a null from navigate gives null. If navigate returns
                // the entry's own destination, the same entry is returned. Otherwise a new entry
                // is built for the target, with withDefaultArguments applied to the old arguments.
                if (destination != null) {
                    val target = navigatorState.navigate(destination, entryState.arguments(), navigatorOptions)
                    if (target != null) {
                        result = if (target == destination) {
                            backStackEntry
                        } else {
                            navigatorState.state().createBackStackEntry(target, target.withDefaultArguments(entryState.arguments()))
                        }
                    }
                }
                return result
            }
            // second is passed through as the converter's extra argument.
            4 -> return (first as Converter).convert(o as Payload, second)
            5 -> {
                val maxAd = first as MaxAd?
                val objectRef = second as Ref.ObjectRef<Any?>
                val reference = o as WeakReference<*>
                // A cleared reference yields null here.
                val adapter = reference.get() as d_2?
                var current: Any? = null
                if (adapter != null) {
                    current = adapter.adInfo
                    // Identity decides the match, not equals. Only an adapter whose adInfo is the
                    // very same MaxAd object is stored in objectRef.
                    if (current === maxAd) {
                        objectRef.element = adapter
                    }
                }
                // Returns true for a cleared reference or an adapter with null adInfo. A live
                // adapter with any ad info, matching or not, gives false.
                return current == null
            }
            // Kinds 6 to 9 only cast and forward to the helpers and return their result.
            6 -> return Jc.a(first as Jc, second as AdMetaInfo, o as InMobiNative)
            7 -> return Jc.a(first as Jc, second as lk, o as InMobiNative)
            8 -> return Jc.a(first as Jc, second as InMobiAdRequestStatus, o as InMobiNative)
            9 -> return xa_2.a(first as xa_2, second as Hf, o as gi)
            10 -> {
                val token = second as String
                val block = first as (Any?) -> Any?
                val requestBuilder = o as RequestBuilder
                // The Authorization header is written before block runs, so block already sees it
                // when it builds the rest of the request.
                HeaderWriter.header(requestBuilder, "Authorization", "Bearer " + token)
                block.invoke(requestBuilder)
                return Unit
            }
            11 -> {
                val provider = first as ClientProvider
                val configurators = second as List<*>
                val config = o as HttpClientConfig
                // Timeout, content negotiation and default request are installed in that order.
                // Then each configurator runs in list order, so each one finds the defaults
                // already installed.
                config.install(TimeoutPlugin.key, ConfigAction(provider, 0))
                config.install(ContentNegotiationPlugin.key, RequestFunction(19))
                config.install(DefaultRequestPlugin.key, ConfigAction(provider, 1))
                for (configurator in configurators) {
                    (configurator as (Any?) -> Any?).invoke(config)
                }
                return Unit
            }
            12 -> {
                // Sequence.minus(element): only the first element equal to second is left out.
                val removed = first as Ref.BooleanRef
                // Example: minus b over a, b, c, b keeps a, drops the first b and sets removed,
                // then keeps c and the second b.
                if (removed.element || o != second) return true
                removed.element = true
                return false
            }
            13 -> {
                // A cancelled delay takes its posted task off the dispatcher's handler.
                (first as android.os.Handler).removeCallbacks(second as RunnableDispatcher2)
                return Unit
            }
            14 -> {
                val future = first as CompletableFuture<Any?>
                try {
                    // getCompleted rethrows the exception of a deferred that failed and throws
                    // IllegalStateException if it has not completed. Either way the future
                    // completes exceptionally with that throwable.
                    future.complete((second as Deferred<*>).getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
                return Unit
            }
            else -> {
                val before = first as ((Any?) -> Any?)?
                val after = second as (Any?) -> Any?
                if (before != null) {
                    before.invoke(o)
                }
                after.invoke(o)
                return Unit
            }
        }
    }

    /**
     * Maps the token and block to kind 10, with block as first and token as second; service is not
     * stored.
     */
    constructor(token: String, block: Function1<Any?, Any?>, service: ApiService?) : this(10, block, token)
}
