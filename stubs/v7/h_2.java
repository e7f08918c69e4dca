// Stand-in for a renamed Firebase transport internal (one metadata entry of an event), named by app/dispatch/TaskDispatcher.
package v7;

public class h_2 {
    public final String a;
    public final String b;

    public h_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
