// Stand-in for the AppLovin SDK utilities: dp conversion and the ad size type.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** px in density-independent pixels. */
    public static int pxToDp(android.content.Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
