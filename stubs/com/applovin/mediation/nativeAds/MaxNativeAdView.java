// Stand-in for the MAX native ad view: holds the binder's layout, passes a click on any bound asset
// view on as its own click, and while an ad is rendered in it holds the tracker that reports the
// ad's impression.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.f3_2;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.mediation.ads.b_2;
import com.applovin.impl.sdk.l_2;

public class MaxNativeAdView extends FrameLayout {
    private b_2 tracker;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        addView(binder.mainView);
        for (int id : binder.assetViewIds) {
            View asset = id == View.NO_ID ? null : binder.mainView.findViewById(id);
            if (asset != null) asset.setOnClickListener(v -> performClick());
        }
    }

    public b_2 getAdViewTracker() {
        return tracker;
    }

    public void recycle() {
        if (tracker != null) tracker.a();
        tracker = null;
    }

    public void render(f3_2 ad, a_2.a_3 listener, l_2 sdk) {
        recycle();
        tracker = new b_2(ad, this, listener, sdk);
    }

    /** A click on an ad's view (app/tasks/ActionClickListener kind 9): the stand-in passes it to no tracker. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
