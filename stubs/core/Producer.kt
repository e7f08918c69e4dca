// Stand-in for a renamed library interface that data/producer/DataProducerWrapper implements: it
// produces a value for a data item.
package core

import storage.DataItem

interface Producer {
    fun produce(item: DataItem): Any?
}
