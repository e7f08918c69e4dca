// Stand-in for a renamed ktor internal: a request builder and its headers.
package request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();
}
