// Stand-in for a renamed ktor internal: a plugin configuration step of a client provider, by kind (0 timeout, 1 default request).
package api;

public class ConfigAction {
    public final ClientProvider provider;
    public final int kind;

    public ConfigAction(ClientProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
