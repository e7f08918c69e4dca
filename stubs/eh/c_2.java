// Stand-in for a renamed Firebase transport internal (a transport context builder), named by app/dispatch/TaskDispatcher.
package eh;

public class c_2 {
    public byte[] d;
    public l7.d_2 e;
    private String backend;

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
