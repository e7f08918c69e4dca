// Stand-in for a renamed library's static registry, named by media/codec/MediaSupport (read to initialize the class).
package bb;

public final class Registry {
    public static final Registry f = new Registry();

    private Registry() {}
}
