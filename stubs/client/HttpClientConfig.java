// Stand-in for a renamed ktor internal: an HTTP client's configuration, which keeps the plugins installed in it by key.
package client;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpClientConfig {
    public final Map<Object, Object> plugins = new LinkedHashMap<>();
    public void install(Object key, Object configure) {
        // Installing the same key again replaces its block here, while ktor's HttpClientConfig
        // runs the earlier block and then the new one.
        plugins.put(key, configure);
    }
}
