// Stand-in for Chartboost's Banner: a banner that is its own view.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.ClickEvent;

/** Once shown, the impression is recorded when the view is attached (once); a click is a click. */
public class Banner extends FrameLayout implements Ad {
    public enum BannerSize {
        STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90);

        final int width;
        final int height;

        BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final AdState state;
    private boolean shown;
    private boolean impressed;

    public Banner(Context context, String location, BannerSize size, BannerCallback callback, Mediation mediation) {
        super(context);
        state = new AdState(location, callback);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        setOnClickListener(v -> {
            if (shown) state.callback.onAdClicked(new ClickEvent(state.adID), null);
        });
    }

    @Override
    public void cache() {
        state.cache(null);
    }

    @Override
    public void cache(String bidResponse) {
        state.cache(bidResponse);
    }

    @Override
    public void clearCache() {
        state.cached = false;
    }

    @Override
    public void show() {
        AdState.MAIN.post(() -> {
            if (!state.show()) return;
            shown = true;
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impression();
    }

    private void impression() {
        if (!shown || impressed) return;
        impressed = true;
        state.impression();
    }
}
