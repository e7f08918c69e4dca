// Stand-in for AppLovin's AppLovinFullscreenAdViewObserver, named by ads/dispatch2/DispatchRunnable case 8.
package com.applovin.adview;

public interface AppLovinFullscreenAdViewObserver {
}
