/*
 * Checks that DataProducerWrapper runs its lambda with the item as receiver, and that a null
 * lambda is rejected at construction with 0 but only fails on produce with 1.
 */
package data.producer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import storage.DataItem

class DataProducerWrapperTest {
    private class Item(val id: Int) : DataItem

    @Test
    fun produceRunsTheLambdaOnTheItemAndOnlyVariant1TakesNoLambda() {
        val wrapper = DataProducerWrapper({ "item ${(this as Item).id}" }, 0)
        assertEquals("item 4", wrapper.produce(Item(4)))

        assertThrows(NullPointerException::class.java) { DataProducerWrapper(null, 0) }
        val empty = DataProducerWrapper(null, 1)
        assertThrows(NullPointerException::class.java) { empty.produce(Item(1)) }
    }
}
