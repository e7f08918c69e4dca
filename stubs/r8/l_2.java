// Stand-in for a renamed media-player internal (a codec's info), named by app/dispatch/ResultDispatcher.
package r8;

public class l_2 {
    public String b;

    public boolean c(z7.y_2 format, boolean secure) {
        return false;
    }
}
