// Stand-in for the part every Bigo Ads loader shares: loads for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.BigoAdSdk;

public abstract class AdLoader<T extends Ad, R extends AdRequest> {
    AdLoadListener<T> listener;

    /** The result is posted on the main looper. */
    public void loadAd(R request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!BigoAdSdk.isInitSuccess()) {
                listener.onError(new AdError(AdError.ERROR_CODE_UNINITIALIZED, "SDK not initialized"));
            } else if (request.slotId == null || request.slotId.trim().isEmpty()) {
                listener.onError(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "Slot id is empty"));
            } else {
                listener.onAdLoaded(create(request));
            }
        });
    }

    abstract T create(R request);
}
