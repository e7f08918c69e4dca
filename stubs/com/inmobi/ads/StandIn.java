// Stand-in helper shared by the InMobi ad classes: why a fetch must fail, and posting on the main looper.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;
import com.inmobi.sdk.InMobiSdk;

final class StandIn {
    private StandIn() {}

    static InMobiAdRequestStatus loadError(long placementId) {
        if (!InMobiSdk.isSDKInitialized()) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "SDK not initialized");
        }
        return placementId <= 0
                ? new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id")
                : null;
    }

    static void post(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }
}
