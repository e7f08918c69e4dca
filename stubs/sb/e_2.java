// Stand-in for a renamed Firebase encoder internal (a JSON object encoder), named by app/dispatch/ResultDispatcher.
package sb;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class e_2 {
    public final Writer b;

    public e_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallback, boolean ignoreNulls) {
        this.b = writer;
    }

    public e_2 f(Object value) throws IOException, qb.b_2 {
        return this;
    }

    public void h() throws IOException {
    }
}
