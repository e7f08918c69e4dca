// Stand-in for the bundled media player's renamed player implementation: its state after a batch of playback-info
// updates (CallbackDispatchTask case 0, the player copies' analytics cases 3, 6) and its track selection parameters
// (app/tasks/ActionClickListener kinds 1 and 3).
package ads.dispatch;

import java.util.ArrayList;
import java.util.List;
import analytics.MediaMetricsCollector;
import media.Timeline;
import trackselection.TrackSelectionParams;

public class ExoPlayerImpl extends playerbase.PlayerBase {
    private TrackSelectionParams trackSelectionParameters = new TrackSelectionParams(null);
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<Object> sourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public final MediaMetricsCollector analytics = new MediaMetricsCollector();
    public media.MediaMetadata mediaMetadata;
    /** Takes the period's timeline and position as the playback info. */
    public void updatePlaybackInfo(MediaPeriodInfo info, int operationAcks, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        playbackInfo.timeline = info.timeline;
        playbackInfo.periodId = info.periodId;
        playbackInfo.positionUs = info.startPositionUs;
    }
    public TrackSelectionParams getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParams parameters) {
        trackSelectionParameters = parameters;
    }

    /** The timeline, period and position the player plays. */
    public static class PlaybackInfo {
        public Timeline timeline = new Timeline();
        public MediaPeriodInfo.PeriodId periodId;
        public long positionUs;
    }
}
