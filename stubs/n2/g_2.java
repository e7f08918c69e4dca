// Stand-in for a renamed media-player internal (a text track's info), named by app/dispatch/ResultDispatcher.
package n2;

public class g_2 {
    public g_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support) {
    }
}
