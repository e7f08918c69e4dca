// Stand-in for a renamed androidx internal (window insets): their impl gives the insets of a type mask; CONSUMED has none.
package insets;

public class WindowInsetsState {
    public static final WindowInsetsState CONSUMED = new WindowInsetsState(new geometry.EdgeInsets(0, 0, 0, 0));
    public final Impl impl;
    public WindowInsetsState(geometry.EdgeInsets insets) {
        impl = new Impl(insets);
    }
    /** The insets. */
    public static final class Impl {
        private final geometry.EdgeInsets insets;
        Impl(geometry.EdgeInsets insets) {
            this.insets = insets;
        }
        public geometry.EdgeInsets getInsets(int typeMask) {
            // Mask ignored here; androidx's WindowInsetsCompat returns only the masked types'
            // insets.
            return insets;
        }
    }
}
