// Stand-in for a renamed media-player internal: a flag change event and where it came from.
package player;

public class FlagEvent {
    public final boolean enabled;
    public final int source;

    public FlagEvent(boolean enabled, int source) {
        this.enabled = enabled;
        this.source = source;
    }
}
