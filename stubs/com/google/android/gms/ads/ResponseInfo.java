// Stand-in for what a Google Mobile Ads response says of itself.
package com.google.android.gms.ads;

/**
 * Holds whatever values its constructor received and has no adapter-response list, unlike the
 * SDK's class.
 */
public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, String mediationAdapterClassName, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
