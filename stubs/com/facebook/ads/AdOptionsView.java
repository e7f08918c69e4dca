// Stand-in for Meta Audience Network's AdOptionsView: the ad choices icon of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** An empty view that takes the icon's size; the stand-in draws no icon. */
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, ViewGroup nativeAdLayout) {
        super(context);
    }

    public void setIconSizeDp(int sizeDp) {
        int px = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        setMinimumWidth(px);
        setMinimumHeight(px);
    }

    /** The stand-in shows one icon either way. */
    public void setSingleIcon(boolean single) {
    }
}
