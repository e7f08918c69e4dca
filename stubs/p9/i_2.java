// Stand-in for the second player copy's track-info builder (renamed media-player internal), named by app/dispatch/TaskDispatcher.
package p9;

public interface i_2 {
    bb.y0 d(int rendererIndex, d9.c1_2 group, int[] support);
}
