// Stand-in for AppLovin's MaxAdReviewListener: told an ad's review creative id.
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, com.applovin.mediation.MaxAd ad);
}
