// Stand-in for ironSource's IronSourceAdQuality: the ad-quality SDK's entry class, which the tree names only as a
// class the ad-quality probes look for.
package com.ironsource.adqualitysdk.sdk;

public final class IronSourceAdQuality {
    private IronSourceAdQuality() {}
}
