// Stand-in for a renamed media-player internal: a clock that runs on its own from a base clock, with the playback parameters last set on it.
package ads.dispatch;

public class StandaloneClock {
    public long positionUs;
    public Object parameters;
    /**
     * Drops clock; the real one reads its time from it.
     */
    public StandaloneClock(timing.Clock clock) {
        parameters = new media.PlaybackParameters(1f, 1f);
    }
    public StandaloneClock(clock.LegacyClock clock) {
        parameters = new playback.LegacyPlaybackParameters(1f, 1f);
    }
    public void setPlaybackParameters(media.PlaybackParameters parameters) {
        this.parameters = parameters;
    }
    public void setLegacyPlaybackParameters(playback.LegacyPlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
