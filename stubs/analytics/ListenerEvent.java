// Stand-in for a renamed media-player internal: an analytics listener event by its kind.
package analytics;

public class ListenerEvent {
    public final int kind;
    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
