// Stand-in for the MAX native view binder: the layout and the ids of its asset views.
package com.applovin.mediation.nativeAds;

import android.view.View;

public final class MaxNativeAdViewBinder {
    final View mainView;
    final int[] assetViewIds;

    private MaxNativeAdViewBinder(Builder builder) {
        mainView = builder.mainView;
        assetViewIds = new int[]{builder.titleId, builder.bodyId, builder.callToActionId, builder.advertiserId,
                builder.iconId, builder.mediaContentId, builder.optionsContentId};
    }

    /**
     * Unlike the SDK's builder, which can also take a layout resource id and a star-rating view
     * id, this one takes only a built View and seven asset ids.
     */
    public static final class Builder {
        private final View mainView;
        private int titleId = View.NO_ID;
        private int bodyId = View.NO_ID;
        private int callToActionId = View.NO_ID;
        private int advertiserId = View.NO_ID;
        private int iconId = View.NO_ID;
        private int mediaContentId = View.NO_ID;
        private int optionsContentId = View.NO_ID;

        public Builder(View mainView) {
            this.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) {
            titleId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            advertiserId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            optionsContentId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
