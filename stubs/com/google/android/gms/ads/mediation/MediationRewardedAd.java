// Stand-in for a full-screen ad a Google Mobile Ads mediation adapter loaded.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
