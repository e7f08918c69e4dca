// Stand-in for AppLovin MAX's native ad placer: the position a merged lambda of the project hands it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public int lastPosition = -1;

    public static void a(MaxAdPlacer placer, int position) {
        placer.lastPosition = position;
    }
}
