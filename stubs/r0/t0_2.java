// Stand-in for a renamed androidx internal (hands received content to a view), named by app/dispatch/ResultDispatcher.
package r0;

public class t0_2 {
    public static Object k(Object view, Object content) {
        return null;
    }
}
