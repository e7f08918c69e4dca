// Stand-in for an ad of the AppLovin SDK: it knows only the zone id or ad token it was loaded for.
package com.applovin.sdk;

/**
 * A final class here, whereas the SDK's AppLovinAd is an interface with getters such as getZoneId.
 */
public final class AppLovinAd {
    private final String source;

    AppLovinAd(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "AppLovinAd[" + source + "]";
    }
}
