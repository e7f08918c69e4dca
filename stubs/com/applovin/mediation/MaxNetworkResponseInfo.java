// Stand-in for one network's answer in a MAX waterfall.
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
    AdLoadState getAdLoadState();

    MaxMediatedNetworkInfo getMediatedNetwork();

    enum AdLoadState {
        AD_LOADED
    }
}
