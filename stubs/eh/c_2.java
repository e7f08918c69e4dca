// Stand-in for a renamed Firebase transport internal (a transport context builder), named by app/dispatch/TaskDispatcher.
package eh;

public class c_2 {
    public byte[] d;
    public l7.d_2 e;
    private String backend;
    /** The received content (app/compat/TypedHolder kind 10, before API 25): its URI, description and link. */
    public android.net.Uri contentUri;
    public android.content.ClipDescription description;
    public android.net.Uri linkUri;

    public c_2() {
    }

    public c_2(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public void J(String backendName) {
        this.backend = backendName;
    }

    public o7.i_2 o() {
        o7.i_2 context = new o7.i_2();
        context.a = backend;
        context.b = d;
        context.c = e;
        return context;
    }
}
