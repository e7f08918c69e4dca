// Stand-in for Pangle's PangleAd: what every loaded Pangle ad shares.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.function.Supplier;

/**
 * A load fails when the SDK is not initialized or the slot id is blank, and succeeds otherwise;
 * results arrive on the main looper. An ad's extra info is what its request carried.
 */
public abstract class PangleAd implements PAGClientBidding {
    /** The stand-in's own error codes. */
    public static final int ERROR_NOT_INITIALIZED = 10000;
    public static final int ERROR_INVALID_SLOT = 40006;
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PAGRequest request;

    public Object getExtraInfo(String key) {
        return request.extraInfo == null ? null : request.extraInfo.get(key);
    }

    @Override
    public void win(Double price) {
        // Only logged in this stub, unlike Pangle, whose win and loss calls report the auction
        // result back to Pangle.
        Log.i("PangleAd", "win at " + price);
    }

    @Override
    public void loss(Double price, String reason, String winner) {
        Log.i("PangleAd", "loss at " + price + ", reason " + reason + ", won by " + winner);
    }

    /** Loads the ad that create makes for slotId and reports it to listener. */
    protected static <T extends PangleAd> void load(String slotId, PAGRequest request,
            PAGLoadListener<? super T> listener, Supplier<T> create) {
        MAIN.post(() -> {
            if (!PAGSdk.isInitSuccess()) {
                listener.onError(ERROR_NOT_INITIALIZED, "SDK is not initialized");
            } else if (slotId == null || slotId.trim().isEmpty()) {
                listener.onError(ERROR_INVALID_SLOT, "Slot id is blank");
            } else {
                T ad = create.get();
                ((PangleAd) ad).request = request;
                listener.onAdLoaded(ad);
            }
        });
    }

    /** Runs shown once, when view is attached to a window (now, or later). */
    protected static void onceAttached(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
