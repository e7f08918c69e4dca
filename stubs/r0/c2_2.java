// Stand-in for androidx core's renamed WindowInsetsCompat, named by app/dispatch/ServiceFactory, app/compat/TypedHolder
// and app/handlers/CallbackAdapter: a() b() c() are its system-window left, top and right insets, the field a its
// implementation (f gives the insets of a type mask), b the consumed insets.
package r0;

public class c2_2 {
    /** Insets with nothing left to apply. */
    public static final c2_2 b = new c2_2(0, 0, 0, 0);

    public final Impl a;

    public c2_2(int left, int top, int right, int bottom) {
        this.a = new Impl(new Insets(left, top, right, bottom));
    }

    public int a() {
        return a.insets.a;
    }

    public int b() {
        return a.insets.b;
    }

    public int c() {
        return a.insets.c;
    }

    /** The insets' implementation; the stand-in keeps one set of insets for every type. */
    public static class Impl {
        final Insets insets;

        Impl(Insets insets) {
            this.insets = insets;
        }

        public Insets f(int typeMask) {
            return insets;
        }
    }

    /** Left (a), top (b), right (c) and bottom (d) insets. */
    public static class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public Insets(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }
    }
}
