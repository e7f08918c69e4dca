// Stand-in for AppLovin's native ad implementation, named by the merged lambdas and by
// app/handlers/CallbackAdapter kind 19 (a setting reader: the stand-in SDK has no settings).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object p(com.applovin.impl.j5_2 settings) {
        return null;
    }
}
