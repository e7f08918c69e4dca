/*
 * Tests ChainHandler. It runs its handlers in order against one ActionSink and one Context2, and
 * returns the result of the step whose flow stops it, or else the last step's result. Step is a
 * named rule that logs its key into ran and returns a chosen flow, so the tests can see how far
 * the chain went.
 */
package com.ironsource.adqualitysdk.sdk.handler

import com.ironsource.adqualitysdk.sdk.handler.ProcessResult.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RuleChainTest {
    private val tag = Tag.of("t", 0)
    private val ran = mutableListOf<String>()

    /** A named rule that records its run and gives the given flow. */
    private inner class Step(private val key: String, private val flow: Flow = Flow.NONE) : BaseRule(tag), NamedItem {
        override fun getKey() = key

        override fun evaluate(sink: ActionSink, context: Context2): ProcessResult {
            ran += key
            return ProcessResult(key, flow)
        }
    }

    @Test
    fun chainRunsInOrderAndStopsAtTheFirstReturnBreakOrContinue() {
        // Each stopping flow is tried in turn, and in every case d must never run.
        for (flow in listOf(Flow.RETURN, Flow.BREAK, Flow.CONTINUE)) {
            ran.clear()
            val sink = ActionSink(null)
            val chain = ChainHandler(listOf(
                ItemCollector(listOf(Step("a"), DefaultRule.getInstance(), Step("b"))),
                WrapperHandler(StringRule("s", tag)),
                WrapperHandler(Step("c", flow)),
                WrapperHandler(Step("d"))))

            // The collector runs a and b, and DefaultRule logs nothing. The StringRule gives s
            // without stopping, and then c stops the chain.
            val result = chain.handle(sink, Context2())

            assertEquals(listOf("a", "b", "c"), ran)
            assertEquals("c", result.value)
            assertEquals(flow, result.flow)
            // The collector's keys reach the caller's sink through the chain's shared one.
            assertEquals(listOf("a", "b"), sink.reported)
        }
    }

    @Test
    fun chainWithoutAStopRunsEveryStepAndGivesTheLastResult() {
        // Neither step stops the chain, so the StringRule's result, the last one, is returned.
        val chain = ChainHandler(listOf(WrapperHandler(Step("a")), WrapperHandler(StringRule("s", tag))))
        assertEquals("s", chain.handle(ActionSink(null), Context2()).value)
        assertEquals(listOf("a"), ran)
        // A wrapper without a rule gives an empty result.
        assertNull(ChainHandler(listOf(WrapperHandler(null))).handle(ActionSink(null), Context2()).value)
    }
}
