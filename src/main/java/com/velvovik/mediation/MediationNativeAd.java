/*
 * Holds one native ad's assets as plain fields and supplies the media view, the ad-choices view
 * and the click wiring used when binding it. onRenderedInView routes every clickable asset to
 * onClick, and from there to the listener's onAdClicked; onDetachFromView removes those click
 * listeners again. Subclasses override these hooks when their network draws or tracks things
 * itself.
 */
package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.sdk.nativead.NativeAdView;
import java.util.List;

/**
 * A native ad's assets, and the hooks the SDK calls when it binds them into a NativeAdView. The
 * default media view shows the media image; clicks on the view's clickable assets are reported
 * unless the network handles them.
 */
public abstract class MediationNativeAd extends BaseMediationAd {
    private String headline;
    private String body;
    private String advertiser;
    private String callToAction;
    /**
     * Boxed, so null means no rating, as distinct from a rating of 0.
     */
    private Double starRating;
    private String reviewCount;
    private String price;
    private String store;
    private String adLabel;
    private Drawable icon;
    private Uri iconUri;
    private Drawable mediaImage;
    private Uri mediaImageUri;
    private float mediaContentAspectRatio;
    private boolean hasVideoContent;
    /**
     * Boxed: null until setHasMediaContent is called, after which getHasMediaContent returns the
     * stored value.
     */
    private Boolean hasMediaContent;
    private int mediaContentHeightRequired;

    /**
     * Plain accessors: values are stored and returned as given, with no checks, and any object
     * field may be null.
     */
    public String getHeadline() { return headline; }
    public void setHeadline(String headline) { this.headline = headline; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public Double getStarRating() { return starRating; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public String getReviewCount() { return reviewCount; }
    public void setReviewCount(String reviewCount) { this.reviewCount = reviewCount; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getStore() { return store; }
    public void setStore(String store) { this.store = store; }
    public String getAdLabel() { return adLabel; }
    public void setAdLabel(String adLabel) { this.adLabel = adLabel; }
    /**
     * An icon may come as a drawable, a URI or both; the two fields are independent.
     */
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
    public Uri getIconUri() { return iconUri; }
    public void setIconUri(Uri iconUri) { this.iconUri = iconUri; }
    public Drawable getMediaImage() { return mediaImage; }
    public void setMediaImage(Drawable mediaImage) { this.mediaImage = mediaImage; }
    public Uri getMediaImageUri() { return mediaImageUri; }
    public void setMediaImageUri(Uri mediaImageUri) { this.mediaImageUri = mediaImageUri; }
    public float getMediaContentAspectRatio() { return mediaContentAspectRatio; }
    public void setMediaContentAspectRatio(float ratio) { this.mediaContentAspectRatio = ratio; }
    public boolean getHasVideoContent() { return hasVideoContent; }
    public void setHasVideoContent(boolean hasVideoContent) { this.hasVideoContent = hasVideoContent; }

    /** As the network set it, else whether a video or a media image is there. */
    public boolean getHasMediaContent() {
        // An explicit value wins even against the assets: with a media image set,
        // setHasMediaContent(false) still gives false.
        if (hasMediaContent != null) return hasMediaContent;
        return hasVideoContent || mediaImage != null || mediaImageUri != null;
    }

    /**
     * Once this is called, the derived answer is gone for good, since no setter puts null back.
     */
    public void setHasMediaContent(boolean hasMediaContent) { this.hasMediaContent = hasMediaContent; }

    /** The height in dp the media view needs at least; 0 for none. */
    public int getMediaContentHeightRequired() { return mediaContentHeightRequired; }
    public void setMediaContentHeightRequired(int height) { this.mediaContentHeightRequired = height; }

    /** The view shown in the media slot; by default the media image, or the image at its URI. */
    public View createMediaContentView(Context context) {
        // Null when neither image form is set, so no media view is built.
        if (mediaImage == null && mediaImageUri == null) return null;
        ImageView image = new ImageView(context);
        // A drawable wins over the URI when both are set.
        if (mediaImage != null) image.setImageDrawable(mediaImage);
        else image.setImageURI(mediaImageUri);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    /** The network's ad choices view, or null when it has none. */
    public View createAdChoicesContentView(Context context) {
        return null;
    }

    /** The ad was bound into the view: clicks on its clickable assets are reported as ad clicks. */
    public void onRenderedInView(ViewGroup view, ViewGroup container, NativeAdView assets, MediationAdListener listener) {
        // The default uses only assets; view, container and listener are there for subclasses that
        // override the hook.
        overrideClickHandling(assets.getClickableViews());
    }

    /** Clicks on the views are reported through onClick. */
    public void overrideClickHandling(List<View> views) {
        // One listener, a reference to onClick, serves all the views, so a subclass override of
        // onClick changes every asset's click; it replaces any listener a view had.
        View.OnClickListener click = this::onClick;
        for (View clickable : views) clickable.setOnClickListener(click);
    }

    /** A small "AdChoices" label that opens the ad's privacy page; null without one. */
    protected View createAdChoicesContent(Context context, String privacyUrl) {
        if (privacyUrl == null || privacyUrl.isEmpty()) return null;
        TextView label = new TextView(context);
        // The text comes from the cas_ad_choices string resource, at 10 sp.
        label.setText(com.pro.best.active.group.app.R.string.cas_ad_choices);
        label.setTextSize(10f);
        // The URL goes to JsonSizeUtils.openUrl with the clicked view's context at click time.
        label.setOnClickListener(v -> {
            try {
                utils.JsonSizeUtils.openUrl(v.getContext(), privacyUrl);
            } catch (RuntimeException ignored) {
                // No app views the page.
            }
        });
        return label;
    }

    public void onDetachFromView(ViewGroup view, ViewGroup container, NativeAdView assets) {
        // Clears every view in the current clickable list, including listeners set by anyone else;
        // a view dropped from the list since rendering keeps its listener.
        for (View clickable : assets.getClickableViews()) clickable.setOnClickListener(null);
    }

    public void onClick(View view) {
        // The view is ignored; with no listener set, the click is dropped.
        MediationAdListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }
}
