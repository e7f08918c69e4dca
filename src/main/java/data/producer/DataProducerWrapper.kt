/*
 * Adapts an optional function on DataItem into both a DataSource and a Producer. produce calls the
 * stored function and returns its result.
 */
package data.producer

import core.Producer
import kotlin.jvm.internal.Intrinsics
import storage.DataItem
import storage.DataSource

class DataProducerWrapper(produceNewData: (DataItem.() -> Any?)?, variant: Int) : DataSource, Producer {

    @JvmField
    val produceNewData: (DataItem.() -> Any?)?

    init {
        // Only the default variant rejects a missing producer.
        when (variant) {
            // With variant 1, a null function is accepted, and produce then throws at the non-null
            // assertion.
            1 -> this.produceNewData = produceNewData
            else -> {
                Intrinsics.checkNotNullParameter(produceNewData, "produceNewData")
                this.produceNewData = produceNewData
            }
        }
    }

    /**
     * The stored function is applied with the item as its receiver.
     */
    override fun produce(item: DataItem): Any? {
        return produceNewData!!.invoke(item)
    }
}
