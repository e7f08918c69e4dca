// Stand-in for Unity Ads' UnityAdsLoadOptions: the bid markup and object id of one load.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    String adMarkup;
    String objectId;

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
