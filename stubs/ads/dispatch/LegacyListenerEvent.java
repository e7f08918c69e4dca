// Stand-in for a renamed media-player internal: an analytics listener event by its kind (the older player copy).
package ads.dispatch;

public class LegacyListenerEvent {
    public final int kind;
    public LegacyListenerEvent(int kind) {
        this.kind = kind;
    }
}
