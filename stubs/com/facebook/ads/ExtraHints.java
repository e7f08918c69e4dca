// Stand-in for Meta Audience Network's ExtraHints: mediation data sent along with a load.
package com.facebook.ads;

public class ExtraHints {
    final String mediationData;

    private ExtraHints(String mediationData) {
        this.mediationData = mediationData;
    }

    public static class Builder {
        private String mediationData;

        public Builder mediationData(String data) {
            mediationData = data;
            return this;
        }

        public ExtraHints build() {
            return new ExtraHints(mediationData);
        }
    }
}
