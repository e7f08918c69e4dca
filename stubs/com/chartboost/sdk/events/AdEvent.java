// Stand-in for Chartboost's ad events: the id of the ad an event is about.
package com.chartboost.sdk.events;

public class AdEvent {
    private final String adID;

    public AdEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
