// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.group.ui

import com.pro.best.active.group.app.ChatHomeFragment
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for s_loadChatHome on fragment; the four untyped state fields travel with it across
 * each suspension and resumption.
 */
class ChatHomeLoadContinuation(
    @JvmField
    val fragment: ChatHomeFragment,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var stateA: Any? = null
    @JvmField
    var stateB: Any? = null
    @JvmField
    var stateC: Any? = null
    @JvmField
    var stateD: Any? = null
    @JvmField
    var lastResult: Any? = null
    @JvmField
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw value, which for a failed Result is the stored failure, not a
        // thrown exception.
        lastResult = result.value
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return fragment.s_loadChatHome(this)
    }
}
