// Stand-in for a renamed media-player internal: the natural order of track values (SortComparator's last kind).
package n2;

public class p_2 {
    public static final bb.x0_2 l = new bb.x0_2(false);
}
