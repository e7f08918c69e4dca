// Stand-in for the base of a MAX network adapter: MAX releases it when its ad is done.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    void onDestroy();
}
