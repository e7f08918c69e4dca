// Stand-in for a renamed library's static defaults, named by media/codec/MediaSupport (read to initialize the class).
package bb;

public final class Defaults {
    public static final Settings c = new Settings();

    private Defaults() {}
}
