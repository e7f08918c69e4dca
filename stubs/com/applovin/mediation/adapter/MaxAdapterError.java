// Stand-in for the errors a MAX network adapter reports to MAX.
package com.applovin.mediation.adapter;

import com.applovin.impl.mediation.MaxErrorImpl;

public class MaxAdapterError extends MaxErrorImpl {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-1009, "No Connection");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-1001, "Timeout");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5603, "Invalid Configuration");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5209, "Internal Error");
    public static final MaxAdapterError AD_EXPIRED = new MaxAdapterError(-5215, "Ad Expired");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-4205, "Ad Display Failed");

    /**
     * Kept only for toString here; the SDK's MaxAdapterError also returns it through
     * getMediatedNetworkErrorCode.
     */
    private final int mediatedNetworkErrorCode;

    private MaxAdapterError(int code, String message) {
        this(code, message, 0, "");
    }

    public MaxAdapterError(int code, String message, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        super(code, message, mediatedNetworkErrorMessage);
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
    }

    /** The error kind of base, with the network's own code and message. */
    public MaxAdapterError(MaxAdapterError base, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this(base.getCode(), base.getMessage(), mediatedNetworkErrorCode, mediatedNetworkErrorMessage);
    }

    @Override
    public String toString() {
        return "MaxAdapterError{code=" + getCode() + ", message=" + getMessage() + ", mediated="
                + mediatedNetworkErrorCode + " " + getMediatedNetworkErrorMessage() + "}";
    }
}
