/*
 * Holds the add-group form views, looked up once by id when inflate builds the binding. The
 * constructor is private, so inflate is the only way to get one. The root comes back unattached
 * for the caller to use as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pro.best.active.group.app.R;

/**
 * Views of activity_add_whatsapp_groups: the add-group form.
 */
public final class ActivityAddWhatsappGroupsBinding {
    public final LinearLayout rootView;
    public final TextInputEditText groupNameInput;
    public final TextInputEditText groupLinkInput;
    public final AppCompatSpinner categorySpinner;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;

    private ActivityAddWhatsappGroupsBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, and no field is checked.
        this.groupNameInput = root.findViewById(R.id.groupNameInput);
        this.groupLinkInput = root.findViewById(R.id.groupLinkInput);
        this.categorySpinner = root.findViewById(R.id.categorySpinner);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddWhatsappGroupsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is added nowhere, and its own
        // layout_ attributes are dropped because there is no parent to build params from.
        return new ActivityAddWhatsappGroupsBinding(inflater.inflate(R.layout.activity_add_whatsapp_groups, null, false));
    }
}
