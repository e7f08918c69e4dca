// Stand-in for LevelPlay's AdapterNativeAdViewBinder, named by ads/dispatch2/DispatchRunnable case 0.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
