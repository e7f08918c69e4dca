// Stand-in for a renamed image-loader internal: a loader of one model type.
package e6;

public interface ModelLoader {
}
