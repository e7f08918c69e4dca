// Stand-in for Yandex Mobile Ads' ImpressionData: the JSON the SDK reports with an impression.
package com.yandex.mobile.ads.common;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionData {
    private final String rawData;

    /** Carries only the ad unit id: the stand-in has no revenue to report. */
    public ImpressionData(String adUnitId) {
        String json;
        try {
            json = new JSONObject().put("adUnitId", adUnitId).toString();
        } catch (JSONException e) {
            json = "";
        }
        this.rawData = json;
    }

    public String getRawData() { return rawData; }
}
