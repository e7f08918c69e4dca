// Stand-in for a renamed media-player internal (a codec score): ComparatorDispatcher's last kind sorts by it, descending.
package r8;

public interface v_2 {
    int b(Object codec);
}
