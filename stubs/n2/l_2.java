// Stand-in for a renamed media-player internal (a labelled track's info), named by app/dispatch/TaskDispatcher.
package n2;

public class l_2 {
    public l_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support, String label) {
    }
}
