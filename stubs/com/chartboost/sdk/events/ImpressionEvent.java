// Stand-in for Chartboost's ImpressionEvent.
package com.chartboost.sdk.events;

public class ImpressionEvent extends AdEvent {
    public ImpressionEvent(String adID) {
        super(adID);
    }
}
