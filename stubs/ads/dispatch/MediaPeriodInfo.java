// Stand-in for a renamed media-player internal: a media period's timeline, id and start.
package ads.dispatch;

import media.Timeline;

public class MediaPeriodInfo {
    public Timeline timeline = new Timeline();
    public PeriodId periodId;
    public long startPositionUs;
    /** A period of the timeline; an ad's period when it has an ad group. */
    public static class PeriodId {
        public Object periodUid;
        public int adGroupIndex = -1;
        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
