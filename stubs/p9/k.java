// Stand-in for the second player copy's video track info (renamed media-player internal), named by app/dispatch/TaskDispatcher.
package p9;

public class k {
    public k(int rendererIndex, d9.c1_2 group, int trackIndex, f_2 parameters, int support, int mixedMimeTypeSupport, boolean withinMaxPixels) {
    }
}
