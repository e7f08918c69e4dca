// Stand-in for a renamed image-loader internal (a loader registry): builds the loader from one model type to another.
package e6;

public class NavGraph {
    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        return new ModelLoader() {
        };
    }
}
