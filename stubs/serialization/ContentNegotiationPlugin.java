// Stand-in for a renamed ktor internal: the content-negotiation plugin's key.
package serialization;

public class ContentNegotiationPlugin {
    public static final Object key = "ContentNegotiation";
}
