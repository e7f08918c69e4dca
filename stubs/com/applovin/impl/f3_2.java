// Stand-in for the SDK's record of a loaded MAX native ad, with its two tracking flags (both off:
// the ad view tracks its own impression).
package com.applovin.impl;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class f3_2 extends MaxAdImpl {
    private final AtomicBoolean adEventForSelfTracking = new AtomicBoolean();
    private final AtomicBoolean impressionManagedInternally = new AtomicBoolean();

    public f3_2(MaxAdFormat format, String adUnitId, MaxNativeAd nativeAd) {
        super(format, adUnitId, null, nativeAd);
    }

    public AtomicBoolean y0() {
        return adEventForSelfTracking;
    }

    public AtomicBoolean x0() {
        return impressionManagedInternally;
    }
}
