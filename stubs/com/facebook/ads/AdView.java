// Stand-in for Meta Audience Network's AdView: a banner that is its own view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Reports its impression when attached after loading, and a click when clicked. */
public class AdView extends FrameLayout implements Ad {
    private final AdState state;

    /**
     * The size is ignored in this stub, so the view gets no height from it, unlike Audience
     * Network's banner.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        state = new AdState(this, placementId);
        state.view = this;
        setOnClickListener(v -> state.click());
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        state.load(config);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        state.impression();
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
        state.destroy();
    }
}
