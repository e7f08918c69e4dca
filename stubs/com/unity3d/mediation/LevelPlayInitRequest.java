// Stand-in for LevelPlay's LevelPlayInitRequest: the app key LevelPlay starts with.
package com.unity3d.mediation;

public final class LevelPlayInitRequest {
    private final String appKey;

    LevelPlayInitRequest(String appKey) { this.appKey = appKey; }

    public String getAppKey() { return appKey; }

    public static final class Builder {
        private final String appKey;

        public Builder(String appKey) { this.appKey = appKey; }

        public LevelPlayInitRequest build() { return new LevelPlayInitRequest(appKey); }
    }
}
