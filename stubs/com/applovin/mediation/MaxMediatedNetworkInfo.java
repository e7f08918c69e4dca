// Stand-in for the network a MAX waterfall entry came from.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getAdapterClassName();
}
