// Stand-in for the callback a Google Mobile Ads mediation adapter reports its init to.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
