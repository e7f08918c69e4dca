// Stand-in for a renamed image-loader internal: makes the model loader of a registry.
package e6;

public interface ModelLoaderFactory {
    ModelLoader createLoader(NavGraph registry);
}
