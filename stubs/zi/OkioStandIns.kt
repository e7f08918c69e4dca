// Stand-ins for okio's renamed Sink, Source and forwarding wrappers that li/CloseOnceCall and
// li/WrappedSource extend: each is the served okio type.
package zi

interface Sink : okio.Sink

interface Source : okio.Source

abstract class ForwardingSink(delegate: Sink) : okio.ForwardingSink(delegate) {
    // Declared without a checked exception, as the renamed class's Java subclasses call it.
    override fun close() = super.close()
}

abstract class ForwardingSource(delegate: Source) : okio.ForwardingSource(delegate)
