// Stand-in for a renamed ktor internal: the builder of a request's headers.
package http;

public class HeadersBuilder extends values.StringValuesBuilder {
}
