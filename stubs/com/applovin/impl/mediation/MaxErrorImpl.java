// Stand-in for the MAX error type; also decides whether a MAX load can go ahead.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxErrorImpl implements MaxError {
    static final int UNSPECIFIED = -1;
    static final int INVALID_AD_UNIT_ID = -5603;
    static final int FULLSCREEN_AD_NOT_READY = -24;

    private final int code;
    private final String message;
    private final String mediatedNetworkErrorMessage;

    public MaxErrorImpl(int code, String message) {
        this(code, message, "");
    }

    protected MaxErrorImpl(int code, String message, String mediatedNetworkErrorMessage) {
        this.code = code;
        this.message = message;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage == null ? "" : mediatedNetworkErrorMessage;
    }

    /** Why a load of the unit cannot start: the SDK is not initialised or the unit id is blank; null when it can. */
    public static MaxErrorImpl forLoad(AppLovinSdk sdk, String adUnitId) {
        if (sdk == null || !sdk.isInitialized()) return new MaxErrorImpl(UNSPECIFIED, "AppLovin SDK is not initialized");
        if (adUnitId == null || adUnitId.trim().isEmpty()) return new MaxErrorImpl(INVALID_AD_UNIT_ID, "Invalid ad unit id");
        return null;
    }

    /** The error of a full-screen show with no loaded ad, or nowhere to show it. */
    public static MaxErrorImpl notReady(String message) {
        return new MaxErrorImpl(FULLSCREEN_AD_NOT_READY, message);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return mediatedNetworkErrorMessage;
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
