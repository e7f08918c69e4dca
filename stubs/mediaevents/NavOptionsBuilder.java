// Stand-in for a renamed media-player internal: a listener of a media source's load events.
package mediaevents;

public interface NavOptionsBuilder {
    void onLoadEvent(int windowIndex, SessionTimeline timeline, LoadEventData data);
}
