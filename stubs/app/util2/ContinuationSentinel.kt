// Stand-in for ktor's renamed "no continuation" marker of its pipeline stack walk, named by
// app/util2/ContinuationStackFrame.
package app.util2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ContinuationSentinel {
    @JvmField
    val NONE: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext get() = EmptyCoroutineContext

        override fun resumeWith(result: Result<Any?>) = Unit
    }
}
