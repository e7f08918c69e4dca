// Stand-in for a renamed media-player internal: a media period's timeline entry.
package mediaevents;

public class SessionTimeline {
}
