// Stand-in for Bigo Ads' RewardVideoAd: a loaded rewarded video; showing it reports opened, impression, rewarded, then closed.
package sg.bigo.ads.api;

import android.app.Activity;

public final class RewardVideoAd extends Ad {
    RewardVideoAd(RewardVideoAdRequest request) { super(request); }

    /**
     * The activity is ignored here, while the real ad launches its full-screen page from it.
     */
    public void show(Activity activity) { showFullScreen(); }

    @Override
    void onShown(AdInteractionListener listener) {
        if (listener instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) listener).onAdRewarded();
    }
}
