// Stand-in for Chartboost's ExpirationEvent.
package com.chartboost.sdk.events;

public class ExpirationEvent extends AdEvent {
    public ExpirationEvent(String adID) {
        super(adID);
    }
}
