// Stand-in for a renamed media-player internal: the player library's version code.
package platform;

public final class PlatformConstants {
    public static final int version = 1;
}
