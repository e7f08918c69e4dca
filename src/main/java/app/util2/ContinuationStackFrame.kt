/*
 * Serves as a continuation and a coroutine stack frame over an LruSetCache, reading its stack
 * array and top index. resumeWith passes a failure's exception to completeWith and reports success
 * through complete(false), discarding the value. callerFrame walks the stack downward one slot per
 * read, keeping its cursor in index.
 */
package app.util2

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationStackFrame(
    @JvmField val continuationHolder: LruSetCache,
) : CoroutineStackFrame, Continuation<Any?> {
    /**
     * Int.MIN_VALUE means unset, so the next callerFrame read starts from top; falling below zero
     * resets it to that value.
     */
    @JvmField
    var index = Int.MIN_VALUE

    // Context of the topmost stored continuation other than this frame.
    override val context: CoroutineContext
        get() {
            val continuations = continuationHolder.stack
            var position = continuationHolder.top
            // Null slots are skipped; if no slot from top down qualifies, IllegalStateException is
            // thrown.
            do {
                val continuation = continuations[position]
                if (continuation !== this && continuation != null) {
                    return continuation.context
                }
                position--
            } while (position >= 0)
            throw IllegalStateException("Not started")
        }

    override fun resumeWith(result: Result<Any?>) {
        if (result.isFailure) continuationHolder.completeWith(Result.failure(result.exceptionOrNull()!!))
        else continuationHolder.complete(false)
    }

    override val callerFrame: CoroutineStackFrame?
        get() {
            var frame: Continuation<*>? = ContinuationSentinel.NONE
            if (index == Int.MIN_VALUE)
                index = continuationHolder.top
            val current = index
            if (current < 0) {
                index = Int.MIN_VALUE
                frame = null
            } else {
                runCatching {
                    val continuation = continuationHolder.stack[current]
                    if (continuation != null) {
                        index = current - 1
                        frame = continuation
                    }
                }
            }
            // A stored continuation that is not a CoroutineStackFrame gives null.
            return frame as? CoroutineStackFrame
        }

    override fun getStackTraceElement(): StackTraceElement? = null
}
