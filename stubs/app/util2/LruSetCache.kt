// Stand-in for ktor's renamed pipeline runner (its SuspendFunctionGun: the stack of suspended continuations
// and its top index), named by app/util2/ContinuationStackFrame. It runs no pipeline: it records how it ended.
package app.util2

import kotlin.coroutines.Continuation

class LruSetCache(size: Int = 0) {
    @JvmField
    val stack = arrayOfNulls<Continuation<*>>(size)

    @JvmField
    var top = -1

    /** How the run ended, once completeWith or complete was called. */
    var result: Result<Any?>? = null
        private set

    fun completeWith(result: Result<Any?>) {
        this.result = result
    }

    fun complete(suspended: Boolean) {
        if (!suspended && result == null) result = Result.success(null)
    }
}
