// Stand-in for Pangle's PAGRequest: what one ad load asks for.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public class PAGRequest {
    String adString;
    Map<String, Object> extraInfo;

    /** The bid markup of an auction's winning ad. */
    public void setAdString(String adString) {
        this.adString = adString;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
