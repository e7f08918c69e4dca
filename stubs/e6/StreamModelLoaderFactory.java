// Stand-in for a renamed image-loader internal: a model loader over another loader.
package e6;

public class StreamModelLoaderFactory implements ModelLoader {
    public final ModelLoader delegate;
    public final int kind;
    public StreamModelLoaderFactory(ModelLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
