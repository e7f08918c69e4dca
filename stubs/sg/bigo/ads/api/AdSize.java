// Stand-in for Bigo Ads' AdSize: a banner size in dp.
package sg.bigo.ads.api;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A banner as wide as asked, with the standard banner's height. */
    public static AdSize getAdaptiveAdSize(Context context, int width) { return new AdSize(width, BANNER.height); }
}
