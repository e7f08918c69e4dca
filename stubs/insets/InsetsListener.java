// Stand-in for a renamed androidx internal: a view's listener of window insets.
package insets;

public interface InsetsListener {
    WindowInsetsState onApplyInsets(android.view.View view, WindowInsetsState insets);
}
