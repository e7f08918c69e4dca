/*
 * Binds the ten views of fragment_more to final fields: six buttons, two native-ad containers, a
 * progress bar and the root. bind looks them up by id in a view that was already inflated and
 * passes them to the public constructor. Nothing is inflated here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.pro.best.active.group.app.R;

/**
 * Plain holder for the views of fragment_more. Every field is final and assigned once in the
 * constructor, and nothing here checks for null.
 */
public final class FragmentMoreBinding {
    public final MaterialButton promoteBtn;
    public final MaterialButton rateUsBtn;
    public final MaterialButton shareUsBtn;
    public final FrameLayout nativeAdContainer;
    public final ProgressBar progressBar;
    public final MaterialButton addGroupBtn;
    public final FrameLayout nativeAdContainer2;
    public final LinearLayout rootView;
    public final MaterialButton contactUsBtn;
    public final MaterialButton privacyPolicyBtn;

    /**
     * The parameter order differs from the field order. Callers must follow this order, because
     * several arguments share the MaterialButton type and a swap still compiles.
     */
    public FragmentMoreBinding(LinearLayout rootView, MaterialButton addGroupBtn, MaterialButton contactUsBtn, FrameLayout nativeAdContainer, FrameLayout nativeAdContainer2, MaterialButton privacyPolicyBtn, ProgressBar progressBar, MaterialButton promoteBtn, MaterialButton rateUsBtn, MaterialButton shareUsBtn) {
        // Fields take the arguments as given, so a null passed in is what callers later read.
        this.rootView = rootView;
        this.addGroupBtn = addGroupBtn;
        this.contactUsBtn = contactUsBtn;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainer2 = nativeAdContainer2;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.progressBar = progressBar;
        this.promoteBtn = promoteBtn;
        this.rateUsBtn = rateUsBtn;
        this.shareUsBtn = shareUsBtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated fragment_more layout. */
    public static FragmentMoreBinding bind(View root) {
        // After the root, arguments follow the constructor order, which is alphabetical by id. The
        // root cast throws ClassCastException if the root is not a LinearLayout, and a lookup for
        // a missing id passes null.
        return new FragmentMoreBinding((LinearLayout) root, root.findViewById(R.id.addGroupBtn),
                root.findViewById(R.id.contactUsBtn), root.findViewById(R.id.native_ad_container),
                root.findViewById(R.id.native_ad_container2), root.findViewById(R.id.privacyPolicyBtn),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.promoteBtn), root.findViewById(R.id.rateUsBtn),
                root.findViewById(R.id.shareUsBtn));
    }
}
