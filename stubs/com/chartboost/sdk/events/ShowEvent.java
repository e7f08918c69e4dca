// Stand-in for Chartboost's ShowEvent.
package com.chartboost.sdk.events;

public class ShowEvent extends AdEvent {
    public ShowEvent(String adID) {
        super(adID);
    }
}
