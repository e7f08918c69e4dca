/*
 * Inflates the activity_rate_us layout without a parent and keeps typed references to its root and
 * its rating button. The constructor casts the root to LinearLayout, so the layout's root must be
 * a LinearLayout. ratingBtn is null if the layout has no view with that id.
 */
package com.velvovik.adapters.exchange.rendering.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.pro.best.active.group.app.R;

/**
 * Views of the app's activity_rate_us (the rate button; the native ad slots are looked up by id).
 */
public final class ActivityRateUsBinding {
    public final LinearLayout rootView;
    public final MaterialButton ratingBtn;

    private ActivityRateUsBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.ratingBtn = root.findViewById(R.id.ratingBtn);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRateUsBinding inflate(LayoutInflater inflater) {
        return new ActivityRateUsBinding(inflater.inflate(R.layout.activity_rate_us, null, false));
    }
}
