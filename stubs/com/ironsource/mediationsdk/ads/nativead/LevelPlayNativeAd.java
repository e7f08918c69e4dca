// Stand-in for LevelPlay's native ad: only the load-result steps that the merged lambdas name (R8 names e and b; not rebuilt: they do nothing).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder binder, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }
}
