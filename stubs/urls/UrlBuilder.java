// Stand-in for a renamed HTTP-client internal: builds a URL from a base and path segments.
package urls;

import java.util.ArrayList;
import java.util.List;

public class UrlBuilder {
    public String base = "";
    public final List<String> segments = new ArrayList<>();

    public String toUrlString() {
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
        for (String segment : segments) url.append('/').append(segment);
        return url.toString();
    }
}
