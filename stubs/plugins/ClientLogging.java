// Stand-in for a renamed ktor internal: the HTTP client's logger.
package plugins;

public class ClientLogging {
    public static final Logger logger = new Logger();
    /** Traces to logcat. */
    public static final class Logger {
        public void trace(String message) {
            android.util.Log.v("HttpClient", message);
        }
    }
}
