// Stand-in for the SDK's base of MAX ad objects; only its view-event listener type is used.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;

public final class a_2 {
    private a_2() {
    }

    /** Told when a tracked ad view has been shown. */
    public interface a_3 {
        void onAdViewImpression(MaxAd ad);
    }
}
