// Stand-in for Chartboost's CacheEvent.
package com.chartboost.sdk.events;

public class CacheEvent extends AdEvent {
    public CacheEvent(String adID) {
        super(adID);
    }
}
