// Stand-in for LevelPlay's native ad: only the load-result steps that the merged lambdas name (R8 names e and b; not rebuilt: they do nothing).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }
}
