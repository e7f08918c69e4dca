// Stand-in for Chartboost's Ad: an ad of one location, cached before it is shown.
package com.chartboost.sdk.ads;

public interface Ad {
    void cache();

    /** Caches the ad that an auction's bid response holds. */
    void cache(String bidResponse);

    void show();

    /** Drops the cached ad: a show then fails with NO_CACHED_AD. */
    void clearCache();
}
