// Stand-in for a renamed ktor internal: the timeout plugin's key.
package plugins;

public class TimeoutPlugin {
    public static final Object key = "HttpTimeout";
}
