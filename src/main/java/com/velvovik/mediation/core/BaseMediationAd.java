/*
 * Stores the fields MediationAd asks for and runs an optional impression watch on a view.
 * overrideImpressionHandling starts a ViewImpressionTracker, onViewImpression passes the
 * impression on as onAdImpression, and destroy closes the tracker. setInformation copies one ad's
 * identity and price into another.
 */
package com.velvovik.mediation.core;

import android.view.View;
import com.bumptech.glide.NetworkCatalog;
import com.velvovik.internal.content.ViewImpressionTracker;
import com.velvovik.mediation.api.MediationAdListener;

/**
 * Base of the adapters' ads: holds the ids, price and listener the core reads and writes. The
 * source id stays 33 until the load request fills in its network.
 */
public abstract class BaseMediationAd implements MediationAd {
    private int sourceId = 33;
    private String unitId = "";
    /**
     * Stays 0.0 until it is set or copied by setInformation.
     */
    private double costPerMille;
    /** Floor until the network tells: the load request then prices the ad at its floor or bid. */
    private int revenuePrecision = 2;
    private String creativeId;
    private AdExtras extras;
    /**
     * Read by onViewImpression and by MediationNativeAd.onClick; events are dropped while it is
     * null.
     */
    private MediationAdListener listener;
    /** The view watched for an impression, while the watch runs. */
    public ViewImpressionTracker impressionView;

    @Override public int getSourceId() { return sourceId; }
    @Override public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    /**
     * Looked up from the current source id on every call.
     */
    @Override public String getSourceName() { return NetworkCatalog.findById(sourceId).getName(); }
    @Override public String getUnitId() { return unitId; }
    @Override public void setUnitId(String unitId) { this.unitId = unitId; }
    @Override public double getCostPerMille() { return costPerMille; }
    @Override public void setCostPerMille(double costPerMille) { this.costPerMille = costPerMille; }
    @Override public int getRevenuePrecision() { return revenuePrecision; }
    @Override public void setRevenuePrecision(int precision) { this.revenuePrecision = precision; }
    @Override public String getCreativeId() { return creativeId; }
    @Override public void setCreativeId(String creativeId) { this.creativeId = creativeId; }
    @Override public AdExtras getExtras() { return extras; }
    @Override public void setExtras(AdExtras extras) { this.extras = extras; }
    @Override public MediationAdListener getListener() { return listener; }
    @Override public void setListener(MediationAdListener listener) { this.listener = listener; }
    /**
     * Never expires here; subclasses override this to report expiry.
     */
    @Override public boolean isExpired() { return false; }

    @Override
    public void destroy() {
        // Taking and clearing the field first means a second destroy() finds null and closes
        // nothing.
        ViewImpressionTracker tracker = impressionView;
        impressionView = null;
        if (tracker != null) tracker.close();
    }

    /** Takes the network, unit, price, creative and extras of the ad served in its place. */
    public void setInformation(MediationAd ad) {
        sourceId = ad.getSourceId();
        unitId = ad.getUnitId();
        costPerMille = ad.getCostPerMille();
        revenuePrecision = ad.getRevenuePrecision();
        creativeId = ad.getCreativeId();
        extras = ad.getExtras();
    }

    /** Reports the impression itself once the view was seen, instead of trusting the network. */
    public void overrideImpressionHandling(View view) {
        // Closing the old tracker first keeps one watch per ad, so a second call moves the watch
        // to the new view.
        ViewImpressionTracker old = impressionView;
        if (old != null) old.close();
        impressionView = new ViewImpressionTracker(view, this);
    }

    /** The watched view was seen for long enough. */
    public void onViewImpression(View view) {
        // Read once into a local, so a listener cleared between the check and the call cannot
        // cause a null dereference.
        MediationAdListener listener = this.listener;
        if (listener != null) listener.onAdImpression(this);
    }
}
