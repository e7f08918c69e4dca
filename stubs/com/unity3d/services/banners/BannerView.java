// Stand-in for Unity Ads' BannerView: a banner that is its own view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;

/**
 * A load fails before init (UNKNOWN) or for a blank placement (NO_FILL) and succeeds otherwise,
 * posted on the main looper. Once loaded, attaching reports shown (once); a click is a click.
 */
public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    private final String placementId;
    private IListener listener;
    private boolean loaded;
    private boolean shown;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        // Taps on this frame count as clicks; onBannerLeftApplication is never sent, unlike the
        // real banner when a click leaves the app.
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onBannerClick(this);
        });
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load(UnityAdsLoadOptions options) {
        // The options are unused here; the real load sends their ad markup and object id with the
        // request.
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener listener = this.listener;
            if (listener == null) return;
            if (!UnityAds.isInitialized()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Not initialized", BannerErrorCode.UNKNOWN));
            } else if (placementId == null || placementId.trim().isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Placement id is blank", BannerErrorCode.NO_FILL));
            } else {
                loaded = true;
                listener.onBannerLoaded(this);
                if (isAttachedToWindow()) shown();
            }
        });
    }

    /** Stops all events. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shown();
    }

    private void shown() {
        if (!loaded || shown || listener == null) return;
        shown = true;
        listener.onBannerShown(this);
    }
}
