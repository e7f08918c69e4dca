// Stand-in for a renamed Firebase transport internal (a stored event: id, context and event), named by app/dispatch/TaskDispatcher.
package v7;

public class b_2 {
    public final long a;
    public final o7.i_2 b;
    public final o7.h_2 c;

    public b_2(long id, o7.i_2 context, o7.h_2 event) {
        this.a = id;
        this.b = context;
        this.c = event;
    }
}
