// Stand-in for a renamed media-player internal: the session library's version code.
package constants;

public final class SessionConstants {
    public static final int version = 1;
}
