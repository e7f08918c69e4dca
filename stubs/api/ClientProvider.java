// Stand-in for a renamed ktor internal: the provider of an HTTP client's settings (RequestConfigFunction kind 11).
package api;

public class ClientProvider {
}
