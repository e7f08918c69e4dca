// Stand-in for a renamed ktor internal: the default-request plugin's key.
package plugins;

public class DefaultRequestPlugin {
    public static final Object key = "DefaultRequest";
}
