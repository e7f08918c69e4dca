// Stand-in for Vungle's VungleError: why a load, play or init failed.
package com.vungle.ads;

/** The codes are the stand-in's own; the message says what went wrong. */
public class VungleError extends Exception {
    public static final int INVALID_APP_ID = 2;
    public static final int SDK_NOT_INITIALIZED = 6;
    public static final int PLACEMENT_NOT_FOUND = 201;
    public static final int AD_NOT_LOADED = 210;

    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
