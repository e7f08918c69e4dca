// Stand-in for Material's renamed insets-aware container, named by app/compat/TypedHolder: m, n and o are its
// system-bar insets; e applies them.
package wa;

public class g_2 {
    public int m;
    public int n;
    public int o;
    public int appliedTop = -1;

    public void e() {
        appliedTop = m;
    }
}
