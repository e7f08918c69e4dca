// Stand-in for Bigo Ads' InterstitialAd: a loaded interstitial; showing it reports opened, impression, then closed.
package sg.bigo.ads.api;

import android.app.Activity;

public final class InterstitialAd extends Ad {
    InterstitialAd(InterstitialAdRequest request) { super(request); }

    /**
     * The activity is ignored here, while the real ad launches its full-screen page from it.
     */
    public void show(Activity activity) { showFullScreen(); }
}
