// Stand-in for a renamed media-player internal (builds the track infos of one track group), named by app/dispatch/ResultDispatcher and TaskDispatcher.
package n2;

public interface m_2 {
    bb.y0 a(int rendererIndex, r1.s0_2 group, int[] support);
}
