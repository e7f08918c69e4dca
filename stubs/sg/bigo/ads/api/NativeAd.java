// Stand-in for Bigo Ads' NativeAd: the stand-in serves no creative, so its texts are empty; registered views report
// the impression once attached to a window, and a click when clicked.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public final class NativeAd extends Ad {
    public enum CreativeType { IMAGE, VIDEO }

    private boolean impressed;

    NativeAd(NativeAdRequest request) { super(request); }

    public String getTitle() { return ""; }

    public String getDescription() { return ""; }

    public String getCallToAction() { return ""; }

    public String getAdvertiser() { return ""; }

    public String getWarning() { return ""; }

    public CreativeType getCreativeType() { return CreativeType.IMAGE; }

    /**
     * Both values are fixed here, with no icon and a zero aspect ratio, where the real ad reports
     * its creative's.
     */
    public boolean hasIcon() { return false; }

    public float getMediaContentAspectRatio() { return 0f; }

    /**
     * The media, icon and options views are left empty here, though the real SDK renders the
     * creative and AdChoices into them.
     */
    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, View iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClicked();
        };
        for (View view : clickableViews) view.setOnClickListener(click);
        if (container.isAttachedToWindow()) {
            reportImpression();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    reportImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    private void reportImpression() {
        if (impressed || listener == null) return;
        impressed = true;
        listener.onAdImpression();
    }
}
