// Stand-in for a renamed media-player internal: the analytics collector with its queue tracker and player; it counts load events.
package playbackanalytics;

public class SessionEventLoop implements mediaevents.NavOptionsBuilder {
    public queuetracking.ExchangeAdContainer tracker = new queuetracking.ExchangeAdContainer();
    public playback.PlayerHandle player = new playback.PlayerHandle();
    public int loadEvents;
    @Override
    public void onLoadEvent(int windowIndex, mediaevents.SessionTimeline timeline, mediaevents.LoadEventData data) {
        loadEvents++;
    }
}
