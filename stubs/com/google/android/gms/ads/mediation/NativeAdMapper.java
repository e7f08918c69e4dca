// Stand-in for the native ad a Google Mobile Ads mediation adapter hands the SDK: its assets and
// whether the adapter tracks clicks and impressions itself.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike the SDK's mapper, this stub only holds the listed assets. It has no images, extras or
 * AdChoices content, and no trackViews, recordImpression or handleClick hooks, so setting the
 * override flags changes nothing here.
 */
public abstract class NativeAdMapper {
    private String headline;
    private String advertiser;
    private String body;
    private String callToAction;
    private String price;
    private Double starRating;
    private String store;
    private NativeAd.Image icon;
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;
    private float mediaContentAspectRatio;
    private boolean hasVideoContent;
    private View mediaView;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String value) {
        headline = value;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String value) {
        advertiser = value;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String value) {
        body = value;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String value) {
        callToAction = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String value) {
        price = value;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double value) {
        starRating = value;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String value) {
        store = value;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void setIcon(NativeAd.Image value) {
        icon = value;
    }

    public boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public void setOverrideClickHandling(boolean value) {
        overrideClickHandling = value;
    }

    public boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public void setOverrideImpressionRecording(boolean value) {
        overrideImpressionRecording = value;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public void setMediaContentAspectRatio(float value) {
        mediaContentAspectRatio = value;
    }

    public boolean getHasVideoContent() {
        return hasVideoContent;
    }

    public void setHasVideoContent(boolean value) {
        hasVideoContent = value;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(View value) {
        mediaView = value;
    }
}
