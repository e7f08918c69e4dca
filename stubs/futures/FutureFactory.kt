// Stand-in for a renamed androidx concurrent-futures internal (app/util2/AdLog.asListenableFuture):
// a future a resolver completes, handed on to the served CallbackToFutureAdapter.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object FutureFactory {
    @JvmStatic
    fun getFuture(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<*> =
        CallbackToFutureAdapter.getFuture(resolver)
}
