// Stand-in for AppLovin's AppLovinPostbackListener: told whether a postback was sent.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);
    void onPostbackFailure(String url, int errorCode);
}
