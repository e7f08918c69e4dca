// Stand-in for Bigo Ads' SplashAd: a loaded splash ad; showing it reports opened, impression, skipped, then closed.
package sg.bigo.ads.api;

import android.app.Activity;

public final class SplashAd extends Ad {
    SplashAd(SplashAdRequest request) { super(request); }

    public void show(Activity activity) { showFullScreen(); }

    /** The user skips the stand-in's splash, so it is not finished. */
    @Override
    void onShown(AdInteractionListener listener) {
        if (listener instanceof SplashAdInteractionListener) ((SplashAdInteractionListener) listener).onAdSkipped();
    }
}
