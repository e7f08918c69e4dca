// Stand-in for the Google Mobile Ads formats signals are generated for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, APP_OPEN_AD, NATIVE
}
