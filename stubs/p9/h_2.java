// Stand-in for the second player copy's labelled track info (renamed media-player internal), named by app/dispatch/TaskDispatcher.
package p9;

public class h_2 {
    public h_2(int rendererIndex, d9.c1_2 group, int trackIndex, f_2 parameters, int support, String label) {
    }
}
