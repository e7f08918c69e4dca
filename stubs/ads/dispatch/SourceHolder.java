// Stand-in for a renamed media-player internal: one media source with its current timeline.
package ads.dispatch;

import media.Timeline;

public class SourceHolder {
    public Timeline timeline;
}
