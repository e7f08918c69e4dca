// Stand-in for Vungle's VungleBannerView: a banner that is its own view.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Once loaded, attaching the view reports start and impression (once); a click reports a click.
 * Events go to adListener, which may be changed or cleared at any time.
 */
public class VungleBannerView extends FrameLayout {
    private final BaseAd ad;
    private BannerAdListener adListener;
    private boolean impressed;
    private boolean destroyed;

    public VungleBannerView(Context context, String placementId, VungleAdSize size) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        ad = new BaseAd(context, placementId) {
            @Override
            BaseAdListener listener() {
                return destroyed ? null : adListener;
            }

            @Override
            void onLoaded() {
                if (isAttachedToWindow()) impression();
            }
        };
        setOnClickListener(v -> {
            BaseAdListener listener = ad.listener();
            if (ad.loaded && listener != null) listener.onAdClicked(ad);
        });
    }

    public BannerAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void load(String adMarkup) {
        ad.load(adMarkup);
    }

    /** Stops all events; the view shows nothing more. */
    public void finishAd() {
        destroyed = true;
        adListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impression();
    }

    /**
     * A loaded, attached view counts as an impression here with no visibility check, unlike
     * Vungle's SDK, which tracks how much of the banner is on screen.
     */
    private void impression() {
        BaseAdListener listener = ad.listener();
        if (!ad.loaded || impressed || listener == null) return;
        impressed = true;
        listener.onAdStart(ad);
        listener.onAdImpression(ad);
    }
}
