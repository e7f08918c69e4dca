/*
 * Extends BidEventListener so an adapter's load can return the loaded ad itself; the setters let
 * the core stamp source, unit, price and extras on it.
 */
package com.velvovik.mediation.core;

import com.velvovik.mediation.api.MediationAdListener;

/** A loaded ad of one network, with the price and ids it was bought at. */
public interface MediationAd extends BidEventListener {
    int getSourceId();

    void setSourceId(int sourceId);

    String getSourceName();

    String getUnitId();

    void setUnitId(String unitId);

    double getCostPerMille();

    void setCostPerMille(double costPerMille);

    /** 0 undisclosed, 1 precise, 2 floor, 3 estimated. */
    int getRevenuePrecision();

    void setRevenuePrecision(int precision);

    String getCreativeId();

    void setCreativeId(String creativeId);

    AdExtras getExtras();

    void setExtras(AdExtras extras);

    MediationAdListener getListener();

    void setListener(MediationAdListener listener);

    /**
     * BaseMediationAd always answers false.
     */
    boolean isExpired();

    /**
     * BaseMediationAd's version closes any running impression watch.
     */
    void destroy();
}
