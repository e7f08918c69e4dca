// Stand-in for InMobi's InMobiNativeViewData: a native ad's container and the asset views to track in it.
package com.inmobi.media.ads.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public final class InMobiNativeViewData {
    private final ViewGroup parentView;
    private final List<View> views;

    InMobiNativeViewData(ViewGroup parentView, List<View> views) {
        this.parentView = parentView;
        this.views = views;
    }

    public ViewGroup getParentView() { return parentView; }

    /** The asset views, which all take clicks. */
    public List<View> getViews() { return views; }

    public static final class Builder {
        private final ViewGroup parentView;
        private final List<View> views = new ArrayList<>();

        public Builder(ViewGroup parentView) { this.parentView = parentView; }

        private Builder add(View view) {
            if (view != null) views.add(view);
            return this;
        }

        public Builder setTitleView(View view) { return add(view); }

        public Builder setCTAView(View view) { return add(view); }

        public Builder setAdvertiserView(View view) { return add(view); }

        public Builder setRatingView(View view) { return add(view); }

        public Builder setDescriptionView(View view) { return add(view); }

        public Builder setIconView(View view) { return add(view); }

        public InMobiNativeViewData build() { return new InMobiNativeViewData(parentView, views); }
    }
}
