// Stand-in for InMobi's InMobiAdRequestStatus: why a fetch or load failed.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    /**
     * Holds only some of the codes in InMobi's status enum.
     */
    public enum StatusCode {
        NO_FILL, NETWORK_UNREACHABLE, REQUEST_INVALID, MISSING_REQUIRED_DEPENDENCIES, MONETIZATION_DISABLED,
        CALLED_FROM_WRONG_THREAD, CONFIGURATION_ERROR, AD_NO_LONGER_AVAILABLE
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() { return statusCode; }

    public String getMessage() { return message; }
}
