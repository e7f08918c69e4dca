// Stand-in for LevelPlay's AdapterNativeAdData (a native ad's assets), named by ads/dispatch2/DispatchRunnable case 0.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
