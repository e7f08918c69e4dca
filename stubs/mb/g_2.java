// Stand-in for a renamed androidx internal (a wrapper of committed input content), named by app/dispatch/ResultDispatcher.
package mb;

public class g_2 {
    public Object c;
}
