// Stand-in for a renamed media-player internal: a timeline of periods (empty unless a subclass holds some).
package media;

public class Timeline {
    public boolean isEmpty() {
        return true;
    }
    /** Fills period for the period of uid and returns it. */
    public Period getPeriod(Object uid, Period period) {
        // Returns period unfilled; the player's Timeline fills it.
        return period;
    }
    /** A period's place in its window. */
    public static class Period {
        public long positionInWindowUs;
    }
}
