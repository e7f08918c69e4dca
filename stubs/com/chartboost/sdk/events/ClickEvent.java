// Stand-in for Chartboost's ClickEvent.
package com.chartboost.sdk.events;

public class ClickEvent extends AdEvent {
    public ClickEvent(String adID) {
        super(adID);
    }
}
