// Stand-in for a renamed media-player internal: a media source list and the listener of its events.
package ads.dispatch;

public class SourceList {
    public Object eventListener;
}
