// Stand-in for a renamed ktor internal: a set of header values.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnConverter {
    public final Map<String, String> values = new LinkedHashMap<>();
}
