// Stand-in for a renamed media-player internal: the player the analytics follow, and its current timeline.
package playback;

public class PlayerHandle {
    public Object timeline;
    public Object getCurrentTimeline() {
        return timeline;
    }
}
