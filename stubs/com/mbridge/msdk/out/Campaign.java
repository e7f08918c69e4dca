// Stand-in for Mintegral's Campaign: one native ad; the stand-in serves no creative, so its assets are empty.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public class Campaign {
    public String getAppName() { return null; }

    public String getAppDesc() { return null; }

    public String getAdCall() { return null; }

    public double getRating() { return 0.0; }

    public int getNumberRating() { return 0; }

    public String getIconUrl() { return null; }

    public String getImageUrl() { return null; }

    public Drawable getIconDrawable() { return null; }

    public Drawable getBigDrawable() { return null; }

    /** There is no icon URL to fetch, so the load fails. */
    public void loadIconUrlAsyncWithBlock(OnImageLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.loadError("No icon url"));
    }

    /** There is no image URL to fetch, so the load fails. */
    public void loadImageUrlAsyncWithBlock(OnImageLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.loadError("No image url"));
    }
}
