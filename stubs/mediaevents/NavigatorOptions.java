// Stand-in for a renamed media-player internal: a media source's window index and timeline.
package mediaevents;

public class NavigatorOptions {
    public int index;
    public SessionTimeline timeline;
}
