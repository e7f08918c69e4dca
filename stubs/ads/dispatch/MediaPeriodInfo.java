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
    /** The playback info that the player's event invocations read (PlayerEventInvoker). */
    public final TrackSelectorResult trackSelectorResult = new TrackSelectorResult();
    public boolean isLoading;
    public boolean playWhenReady;
    public int playbackState = 1;
    public int playWhenReadyChangeReason;
    public int playbackSuppressionReason;
    public media.PlaybackParameters playbackParameters;
    public media.PlaybackError playbackError;
    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }
    /** The tracks the selector chose. */
    public static class TrackSelectorResult {
        public Object tracks;
    }
}
