// Stand-in for a renamed media-player internal (codec lookup helpers), named by app/dispatch/ResultDispatcher.
package r8;

public class w_2 {
    public static String b(z7.y_2 format) {
        return null;
    }
}
