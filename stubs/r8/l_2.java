// Stand-in for a renamed media-player internal (a codec's info), named by app/dispatch/ResultDispatcher.
package r8;

public class l_2 {
    /** The codec's name (app/media/CodecAdapterFactory). */
    public String a;
    public String b;

    public boolean c(z7.y_2 format, boolean secure) {
        return false;
    }
}
