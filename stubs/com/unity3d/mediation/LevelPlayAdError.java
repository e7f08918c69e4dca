// Stand-in for LevelPlay's LevelPlayAdError: why a load or show failed.
package com.unity3d.mediation;

public final class LevelPlayAdError {
    /**
     * Kept, but this stub lacks LevelPlay's getAdUnitId.
     */
    private final String adUnitId;
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(String adUnitId, int errorCode, String errorMessage) {
        this.adUnitId = adUnitId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
