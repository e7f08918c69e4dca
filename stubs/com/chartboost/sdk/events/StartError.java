// Stand-in for Chartboost's StartError.
package com.chartboost.sdk.events;

public class StartError extends ChartboostError {
    /**
     * Chartboost's enum has more codes than this one.
     */
    public enum Code { INVALID_CREDENTIALS }

    private final Code code;

    public StartError(Code code, Exception exception) {
        super(exception);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
