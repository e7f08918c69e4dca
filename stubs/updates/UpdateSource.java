// Stand-in for a renamed library internal: a source whose state holds a value.
package updates;

public class UpdateSource {
    public final State state = new State();
    /** The current value. */
    public static class State {
        public Object value;
    }
}
