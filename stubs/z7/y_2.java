// Stand-in for a renamed media-player internal (a track format: sample MIME type and video size), named by app/dispatch/ResultDispatcher and TaskDispatcher.
package z7;

public class y_2 {
    public String m;
    public int r = -1;
    public int s = -1;
}
