package app.group.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velvovik.internal.content.nativead.e_2;
import com.velvovik.sdk.nativead.a_2;

import ads.AdManager;
import ads.AdSize2;
import location.LocationInfo;

/**
 * Replaces the container's content with a new native-template ad view. Type 0 reads InMobiLoadTask
 * first, any other value reads BannerAdHolder. The rest is identical.
 */
public final class NativeAdShowTask implements Runnable {
    public final int type;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final e_2 adLoader;

    public NativeAdShowTask(FragmentActivity activity, ViewGroup container, e_2 adLoader, int type) {
        this.type = type;
        this.activity = activity;
        this.container = container;
        this.adLoader = adLoader;
    }

    @Override public final void run() {
        int type = this.type;
        AdSize2 adSize = AdSize2.NATIVE_TEMPLATE;
        e_2 adLoader = this.adLoader;
        ViewGroup container = this.container;
        FragmentActivity activity = this.activity;
        switch (type) {
            case 0:
                // Reading the holder's static field makes sure its class is initialized
                AdManager adManager = InMobiLoadTask.adManager;
                a_2 view = new a_2(activity);
                view.setAdTemplateSize(adSize);
                // Clears the container so it holds only the new ad view.
                container.removeAllViews();
                container.addView(view);
                // Runs after addView, so the view already has its parent.
                view.n.t(adLoader, view);
                return;
            default:
                LocationInfo locationInfo = BannerAdHolder.locationInfo;
                a_2 view2 = new a_2(activity);
                view2.setAdTemplateSize(adSize);
                container.removeAllViews();
                container.addView(view2);
                view2.n.t(adLoader, view2);
                return;
        }
    }
}
