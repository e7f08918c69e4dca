// Stand-in for Amazon Publisher Services' ad request class (not served), whose presence
// com/ironsource/adqualitysdk/sdk/handler/AmazonAdsProbe reports.
package com.amazon.device.ads;

public class DTBAdRequest {
}
