// Stand-in for a renamed media-player internal (a video track's info), named by app/dispatch/TaskDispatcher.
package n2;

public class o_2 {
    public o_2(int rendererIndex, r1.s0_2 group, int trackIndex, j parameters, int support, int mixedMimeTypeSupport, boolean withinMaxPixels) {
    }
}
