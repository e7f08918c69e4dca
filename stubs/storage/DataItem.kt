// Stand-ins for the renamed library types data/producer/DataProducerWrapper names: the item a
// producer reads (the receiver of its lambda) and the data-source role it takes.
package storage

interface DataItem

interface DataSource
