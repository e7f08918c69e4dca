// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.group.ui

import com.pro.best.active.group.app.ChatHomeFragment
import kotlin.coroutines.jvm.internal.ContinuationImpl

 /**
  * Holds the progress of s_fetchChatHome on fragment; when that call finishes without suspending,
  * completion, the caller's continuation, is resumed with its result.
  */
 class ChatHomeFetchContinuation(
     @JvmField
     val fragment: ChatHomeFragment,
     completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var lastResult: Any? = null
    @JvmField
    var resumeFlags: Int = 0
    @JvmField
    var stateA: Any? = null
    @JvmField
    var stateB: Any? = null
    @JvmField
    var stateC: Any? = null
    @JvmField
    var stateD: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result.value
        // Sets the sign bit and keeps the other bits, then hands this same object back so the
        // fields keep their values.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return fragment.s_fetchChatHome(this)
    }
}
