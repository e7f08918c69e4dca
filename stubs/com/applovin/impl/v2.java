// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 19 tells a review listener the creative id (R8 name j).
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class v2 {
    public static void j(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }
    public static void y(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }
}
