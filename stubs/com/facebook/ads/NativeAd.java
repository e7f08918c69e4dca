// Stand-in for Meta Audience Network's NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * A load carries only a placement id and a bid markup, so the stand-in has no texts or images to
 * report: every asset is null. The registered view's attachment is the impression; a click on one
 * of the clickable views is a click.
 */
public class NativeAd extends NativeAdBase {
    public enum AdCreativeType { UNKNOWN, VIDEO }

    private final AdState state;
    private final List<View> clickableViews = new ArrayList<>();
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            state.impression();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public NativeAd(Context context, String placementId) {
        state = new AdState(this, placementId);
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        state.load(config);
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdUntrimmedBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    public float getAspectRatio() {
        return 0f;
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.UNKNOWN;
    }

    /**
     * The media and icon views are left untouched here, while Audience Network fills them with the
     * ad's media and icon.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, View iconView, List<View> clickable) {
        unregisterView();
        state.view = view;
        for (View v : clickable) {
            v.setOnClickListener(c -> state.click());
            clickableViews.add(v);
        }
        view.addOnAttachStateChangeListener(attachListener);
        if (view.isAttachedToWindow()) state.impression();
    }

    public void unregisterView() {
        for (View v : clickableViews) v.setOnClickListener(null);
        clickableViews.clear();
        if (state.view != null) state.view.removeOnAttachStateChangeListener(attachListener);
        state.view = null;
    }

    @Override
    public void setExtraHints(ExtraHints hints) {
        state.extraHints = hints;
    }

    @Override
    public boolean isAdInvalidated() {
        return state.isInvalidated();
    }

    @Override
    public void destroy() {
        unregisterView();
        state.destroy();
    }
}
