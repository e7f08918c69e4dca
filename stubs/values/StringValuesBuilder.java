// Stand-in for a renamed ktor internal: a builder of header values.
package values;

import java.util.LinkedHashMap;
import java.util.Map;

public class StringValuesBuilder {
    public final Map<String, String> values = new LinkedHashMap<>();
    public void appendAll(http.ColumnConverter other) {
        // A name given again replaces its values here, while ktor's builder adds to them.
        values.putAll(other.values);
    }
}
