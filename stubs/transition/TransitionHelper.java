// Stand-in for a renamed AndroidX internal: suppresses a view group's layout during a transition.
package transition;

import android.view.ViewGroup;

public final class TransitionHelper {
    public static void setEnabled(ViewGroup group, boolean enabled) {
        // ViewGroup.suppressLayout exists only from API 29, while AndroidX's helper also reaches
        // older levels.
        group.suppressLayout(enabled);
    }
}
