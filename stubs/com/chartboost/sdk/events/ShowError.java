// Stand-in for Chartboost's ShowError.
package com.chartboost.sdk.events;

public class ShowError extends ChartboostError {
    /**
     * Chartboost's enum has more codes than these.
     */
    public enum Code { INTERNET_UNAVAILABLE, SESSION_NOT_STARTED, NO_CACHED_AD, AD_ALREADY_VISIBLE }

    private final Code code;

    public ShowError(Code code, Exception exception) {
        super(exception);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
