// Stand-in for a renamed library's one-time loader state, named by app/media/CodecAdapterFactory.load and
// app/compat/TypedHolder: a guards the load, b guards c (loaded) and d (the value). The stand-in has nothing
// to load: a() gives null.
package p2;

public final class a_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static boolean c;
    public static Object d;

    private a_2() {}

    public static Object a() {
        return null;
    }
}
