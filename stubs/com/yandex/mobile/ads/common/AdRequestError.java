// Stand-in for Yandex Mobile Ads' AdRequestError: why a load failed.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    /** The SDK's code for a request it refuses (here: a blank ad unit id). */
    public static final int INVALID_REQUEST = 2;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() { return code; }

    public String getDescription() { return description; }
}
