// Stand-in for Chartboost's ChartboostError: what all its errors share.
package com.chartboost.sdk.events;

public abstract class ChartboostError {
    private final Exception exception;

    ChartboostError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
