// Stand-in for Chartboost's CacheError.
package com.chartboost.sdk.events;

public class CacheError extends ChartboostError {
    /**
     * Chartboost's enum has more codes than these.
     */
    public enum Code { INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, BANNER_DISABLED, SESSION_NOT_STARTED, INTERNAL }

    private final Code code;

    public CacheError(Code code, Exception exception) {
        super(exception);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
