// Stand-in for Bigo Ads' BannerAd: a loaded banner whose view reports its impression once attached to a window, and
// a click when clicked.
package sg.bigo.ads.api;

import android.view.View;
import android.widget.FrameLayout;
import sg.bigo.ads.BigoAdSdk;

public final class BannerAd extends Ad {
    private final AdSize size;
    private View view;
    private boolean impressed;

    BannerAd(BannerAdRequest request) {
        super(request);
        this.size = request.size;
    }

    /** The view is made on first use; null once the ad is destroyed. */
    public View adView() {
        if (view == null && !isExpired()) {
            FrameLayout frame = new FrameLayout(BigoAdSdk.getContext());
            frame.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (impressed || listener == null) return;
                    impressed = true;
                    listener.onAdImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
            view = frame;
        }
        return view;
    }

    public int getWidth() { return size.width; }

    public int getHeight() { return size.height; }
}
