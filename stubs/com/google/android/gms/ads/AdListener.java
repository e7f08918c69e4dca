// Stand-in for the Google Mobile Ads banner / native ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    /**
     * Lacks onAdOpened and onAdClosed, which the real listener also offers.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
