// Stand-in for AppLovin's native ad implementation, named by the merged lambdas.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
