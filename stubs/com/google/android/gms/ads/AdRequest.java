// Stand-in for a Google Mobile Ads request: the ad string, request agent, network extras and timeout.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
    public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;
    public static final int ERROR_CODE_INVALID_AD_STRING = 11;

    private final String adString;
    private final String requestAgent;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        adString = builder.adString;
        requestAgent = builder.requestAgent;
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public String getAdString() {
        return adString;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String adString;
        private String requestAgent;
        private int httpTimeoutMillis;

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * The timeout stays in the builder and never reaches the request, unlike the real SDK,
         * which applies it to the ad request.
         */
        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
