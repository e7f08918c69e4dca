// Stand-in for Bigo Ads' Ad: what every loaded ad has; full-screen shows report opened, impression and closed.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    private final AdBid bid = new AdBid();
    private final String creativeId;
    private boolean destroyed;
    private boolean shown;
    AdInteractionListener listener;

    /** The only creative id the stand-in knows is the bid the request carried. */
    Ad(AdRequest request) { this.creativeId = request.bid; }

    public AdBid getBid() { return bid; }

    public String getCreativeId() { return creativeId; }

    /**
     * Only destroy expires the ad here, while the real ad also expires once its validity time has
     * passed.
     */
    public boolean isExpired() { return destroyed; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** A full-screen ad shows once; showing it again, or after destroy, fails. */
    void showFullScreen() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInteractionListener listener = this.listener;
            if (listener == null) return;
            if (shown || destroyed) {
                listener.onAdError(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "Ad is not available"));
                return;
            }
            shown = true;
            listener.onAdOpened();
            listener.onAdImpression();
            onShown(listener);
            listener.onAdClosed();
        });
    }

    /** What a full-screen format reports between its impression and its close. */
    void onShown(AdInteractionListener listener) {}
}
