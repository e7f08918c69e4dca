// Stand-in for Chartboost's ClickError.
package com.chartboost.sdk.events;

public class ClickError extends ChartboostError {
    /**
     * Chartboost's enum has more codes than this one.
     */
    public enum Code { INTERNAL }

    private final Code code;

    public ClickError(Code code, Exception exception) {
        super(exception);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
