// Stand-in for Vungle's NativeAd.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.vungle.ads.internal.ui.view.MediaView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A load carries only a placement id and a bid markup, so the stand-in has no texts or images:
 * text assets are empty, the rating is null. The registered root's attachment is the impression
 * (once); a click on a registered view performs the call to action.
 */
public class NativeAd extends BaseAd {
    private final List<View> clickableViews = new ArrayList<>();
    private FrameLayout rootView;
    private boolean impressed;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            impression();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToActionText() {
        return "";
    }

    public Double getAdStarRating() {
        return null;
    }

    public String getAdSponsoredText() {
        return "";
    }

    public String getAppIcon() {
        return "";
    }

    public float getMediaAspectRatio() {
        return 0f;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, View iconView,
            Collection<View> clickable) {
        unregisterView();
        this.rootView = rootView;
        for (View v : clickable) {
            v.setOnClickListener(c -> performCTA());
            clickableViews.add(v);
        }
        // The media and icon views are left empty here; the real ad fills them with its media and
        // icon.
        rootView.addOnAttachStateChangeListener(attachListener);
        if (rootView.isAttachedToWindow()) impression();
    }

    public void unregisterView() {
        for (View v : clickableViews) v.setOnClickListener(null);
        clickableViews.clear();
        if (rootView != null) rootView.removeOnAttachStateChangeListener(attachListener);
        rootView = null;
    }

    /** Opens the ad's target, which the stand-in lacks: only the click is reported. */
    public void performCTA() {
        BaseAdListener listener = listener();
        if (loaded && listener != null) listener.onAdClicked(this);
    }

    private void impression() {
        BaseAdListener listener = listener();
        if (!loaded || impressed || listener == null) return;
        impressed = true;
        listener.onAdImpression(this);
    }
}
