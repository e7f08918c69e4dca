/*
 * Source wrapper tied to an Exchange: closing it first closes the exchange's b field, then the
 * wrapped source.
 */
package li;

import java.io.IOException;

import zi.ForwardingSource;
import zi.Source;

public final class WrappedSource extends ForwardingSource {
    public final Exchange owner;

    public WrappedSource(Source source, Exchange exchange) {
        super(source);
        this.owner = exchange;
    }

    @Override
    public final void close() throws IOException {
        // If this close throws, the wrapped source is not closed.
        this.owner.b.close();
        super.close();
    }
}
