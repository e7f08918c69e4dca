// Stand-in for a renamed media-player internal: a decoder's counters of dropped and rendered buffers.
package ads.dispatch;

public class DecoderStats {
    public int droppedBuffers;
    public int renderedBuffers;
}
