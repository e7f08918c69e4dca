// Stand-in for Yandex Mobile Ads' AdInfo: what a loaded ad tells of itself.
package com.yandex.mobile.ads.common;

import java.util.Collections;
import java.util.List;

public final class AdInfo {
    private final String adUnitId;
    private final List<Creative> creatives;

    /** The only creative id the stand-in knows is the bid data the request carried. */
    public AdInfo(String adUnitId, String biddingData) {
        this.adUnitId = adUnitId;
        this.creatives = biddingData == null
                ? Collections.<Creative>emptyList()
                : Collections.singletonList(new Creative(biddingData));
    }

    public String getAdUnitId() { return adUnitId; }

    public List<Creative> getCreatives() { return creatives; }
}
