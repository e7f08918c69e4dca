// Stand-in for a renamed Firebase internal (a library name and version of the user agent), named by app/dispatch/TaskDispatcher.
package kc;

public class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
