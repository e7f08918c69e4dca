// Stand-in for a renamed WorkManager/coroutines internal under the name app/util2/AdLog calls (kind 20):
// the resolver that completes a future with a Deferred's result.
package com.velvovik.internal.integration

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class a_2(private val source: Deferred<Any?>, @Suppress("unused") private val kind: Int) : CallbackToFutureAdapter.Resolver<Any?> {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        source.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(source.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return "Deferred.asListenableFuture"
    }
}
