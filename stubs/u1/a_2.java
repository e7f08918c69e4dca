// Stand-in for the bundled media player's renamed assertion helper, named by app/compat/TypedHolder: j checks that a
// value is not null.
package u1;

public final class a_2 {
    private a_2() {}

    public static <T> T j(T value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }
}
