/*
 * Binds the premium and group lists of activity_groups by id through inflate, the only way to
 * build one because the constructor is private. The root comes back unattached, and a missing id
 * leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pro.best.active.group.app.R;

/**
 * Views of activity_groups: the premium list above the category's groups.
 */
public final class ActivityGroupsBinding {
    public final LinearLayout rootView;
    public final RecyclerView premiumGroups;
    public final RecyclerView groups;

    private ActivityGroupsBinding(View root) {
        // Throws ClassCastException when the root view is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.premiumGroups = root.findViewById(R.id.premiumGroups);
        this.groups = root.findViewById(R.id.groups);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGroupsBinding inflate(LayoutInflater inflater) {
        return new ActivityGroupsBinding(inflater.inflate(R.layout.activity_groups, null, false));
    }
}
