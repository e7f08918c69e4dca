/*
 * A Runnable that puts a native ad into a container. The ad it renders is the NativeAdHolder
 * passed to the constructor, not anything read inside run. Every branch builds a fresh
 * NativeAdView sized to the native template, makes it the container's only child and renders the
 * held ad into it, so the task must run on the UI thread.
 */
package app.group.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velvovik.internal.content.nativead.NativeAdHolder;
import com.velvovik.sdk.nativead.NativeAdView;

import ads.AdSize;
import d7.AdManager;
import p5.LocationInfo;

/**
 * Replaces the container's content with a new native-template ad view. Type 0 reads AdManagerHolder
 * first, any other value reads NativeAdHolder. The rest is identical.
 */
public final class NativeAdShowTask implements Runnable {
    public final int type;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final NativeAdHolder adLoader;

    public NativeAdShowTask(FragmentActivity activity, ViewGroup container, NativeAdHolder adLoader, int type) {
        this.type = type;
        this.activity = activity;
        this.container = container;
        this.adLoader = adLoader;
    }

    @Override public final void run() {
        int type = this.type;
        // Both branches use this native template size.
        AdSize adSize = AdSize.NATIVE_TEMPLATE;
        NativeAdHolder adLoader = this.adLoader;
        ViewGroup container = this.container;
        FragmentActivity activity = this.activity;
        switch (type) {
            case 0:
                // Reading the holder's static field makes sure its class is initialized
                AdManager adManager = AdManagerHolder.adManager;
                NativeAdView view = new NativeAdView(activity);
                view.setAdTemplateSize(adSize);
                // Clearing first means repeated runs leave one ad view rather than a stack of
                // them.
                container.removeAllViews();
                container.addView(view);
                // The view is attached before rendering, so the renderer fills a view that is
                // already in the hierarchy.
                view.renderer.renderAd(adLoader, view);
                return;
            default:
                LocationInfo locationInfo = app.group.ui.NativeAdHolder.INSTANCE.getAdLoader();
                NativeAdView view2 = new NativeAdView(activity);
                view2.setAdTemplateSize(adSize);
                container.removeAllViews();
                container.addView(view2);
                view2.renderer.renderAd(adLoader, view2);
                return;
        }
    }
}
