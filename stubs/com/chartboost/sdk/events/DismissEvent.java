// Stand-in for Chartboost's DismissEvent.
package com.chartboost.sdk.events;

public class DismissEvent extends AdEvent {
    public DismissEvent(String adID) {
        super(adID);
    }
}
