// Stand-in for Chartboost's Mediation: which mediation layer requests the ads.
package com.chartboost.sdk;

public class Mediation {
    final String mediationType;
    final String libraryVersion;
    final String adapterVersion;

    public Mediation(String mediationType, String libraryVersion, String adapterVersion) {
        this.mediationType = mediationType;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }
}
