// Stand-in for a MAX native ad: the assets its builder was given.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdFormat;

import java.util.List;

public class MaxNativeAd {
    /**
     * Stored but never returned here, unlike the SDK's MaxNativeAd, which offers getFormat.
     */
    private final MaxAdFormat format;
    private final String title;
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final MaxNativeAdImage icon;
    private final MaxNativeAdImage mainImage;
    private final View mediaView;
    private final View optionsView;
    private final Double starRating;
    private final float mediaContentAspectRatio;

    public MaxNativeAd(Builder builder) {
        format = builder.format;
        title = builder.title;
        advertiser = builder.advertiser;
        body = builder.body;
        callToAction = builder.callToAction;
        icon = builder.icon;
        mainImage = builder.mainImage;
        mediaView = builder.mediaView;
        optionsView = builder.optionsView;
        starRating = builder.starRating;
        mediaContentAspectRatio = builder.mediaContentAspectRatio;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public MaxNativeAdImage getMainImage() {
        return mainImage;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getOptionsView() {
        return optionsView;
    }

    /** The stand-in's ads do not expire. */
    public boolean isExpired() {
        return false;
    }

    public boolean isContainerClickable() {
        return false;
    }

    public boolean shouldPrepareViewForInteractionOnMainThread() {
        return true;
    }

    /** A network's own native ad registers its views here; the base ad has none to register. */
    public boolean prepareForInteraction(List<View> clickableViews, ViewGroup container) {
        return false;
    }

    public static class MaxNativeAdImage {
        private final Drawable drawable;
        private final Uri uri;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
            this.uri = null;
        }

        public MaxNativeAdImage(Uri uri) {
            this.drawable = null;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /**
     * Unlike the SDK's builder, this one has no build(); an ad is made by passing the builder to
     * the MaxNativeAd constructor.
     */
    public static class Builder {
        private MaxAdFormat format;
        private String title;
        private String advertiser;
        private String body;
        private String callToAction;
        private MaxNativeAdImage icon;
        private MaxNativeAdImage mainImage;
        private View mediaView;
        private View optionsView;
        private Double starRating;
        private float mediaContentAspectRatio;

        public Builder setAdFormat(MaxAdFormat format) {
            this.format = format;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setIcon(MaxNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMainImage(MaxNativeAdImage mainImage) {
            this.mainImage = mainImage;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setOptionsView(View optionsView) {
            this.optionsView = optionsView;
            return this;
        }

        public Builder setStarRating(Double starRating) {
            this.starRating = starRating;
            return this;
        }

        public Builder setMediaContentAspectRatio(float ratio) {
            this.mediaContentAspectRatio = ratio;
            return this;
        }
    }
}
