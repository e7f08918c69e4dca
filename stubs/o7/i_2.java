// Stand-in for a renamed Firebase transport internal (a transport context: backend, extras and priority), named by app/dispatch/TaskDispatcher.
package o7;

public class i_2 {
    public String a;
    public byte[] b;
    public l7.d_2 c;

    public static eh.c_2 a() {
        return new eh.c_2();
    }
}
