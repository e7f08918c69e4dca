// Stand-in for a renamed ktor internal: sets a header on a request builder.
package headers;

public class HeaderWriter {
    public static void header(request.RequestBuilder builder, String name, String value) {
        builder.headers.put(name, value);
    }
}
