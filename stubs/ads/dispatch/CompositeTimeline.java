// Stand-in for a renamed media-player internal: a timeline made of its children's timelines.
package ads.dispatch;

import media.Timeline;

public class CompositeTimeline extends Timeline {
    public Timeline[] timelines = new Timeline[0];
    @Override
    public boolean isEmpty() {
        return timelines.length == 0;
    }
}
