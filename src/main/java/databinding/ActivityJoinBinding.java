/*
 * Looks up the join screen's twelve views by id once, when inflate builds the binding; the
 * constructor is private, so inflate is the only way to get one. Fields are final and unchecked,
 * so an id missing from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.pro.best.active.group.app.R;

/**
 * Views of activity_join: the group, its counts, the link and the join, report and close controls.
 */
public final class ActivityJoinBinding {
    public final LinearLayout rootView;
    public final ImageView groupImage;
    public final TextView groupName;
    public final TextView groupCategory;
    public final TextView joinCount;
    public final TextView reportCount;
    public final MaterialButton linkButton;
    public final ProgressBar linkProgress;
    public final TextView linkContent;
    public final MaterialButton joinButton;
    public final ProgressBar joinProgress;
    public final MaterialButton reportButton;
    public final MaterialButton closeButton;

    private ActivityJoinBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.groupImage = root.findViewById(R.id.groupImage);
        this.groupName = root.findViewById(R.id.groupName);
        this.groupCategory = root.findViewById(R.id.groupCategory);
        this.joinCount = root.findViewById(R.id.joinCount);
        this.reportCount = root.findViewById(R.id.reportCount);
        this.linkButton = root.findViewById(R.id.linkButton);
        // The link and join actions each have their own progress bar, so either one's progress can
        // be shown without touching the other.
        this.linkProgress = root.findViewById(R.id.linkProgress);
        this.linkContent = root.findViewById(R.id.linkContent);
        this.joinButton = root.findViewById(R.id.joinButton);
        this.joinProgress = root.findViewById(R.id.joinProgress);
        this.reportButton = root.findViewById(R.id.reportButton);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityJoinBinding inflate(LayoutInflater inflater) {
        // Returns an unattached root with its layout_ attributes dropped; the caller adds it, for
        // example with setContentView(getRoot()).
        return new ActivityJoinBinding(inflater.inflate(R.layout.activity_join, null, false));
    }
}
