// Stand-in for a renamed Supabase internal: a request to one API of the project, at its base path.
package api;

public interface ApiRequest {
    Endpoint endpoint();

    String basePath();

    /** Where the API is served. */
    final class Endpoint {
        public final String url;

        public Endpoint(String url) {
            this.url = url;
        }
    }
}
