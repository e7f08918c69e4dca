/*
 * A FrameLayout that hosts a full-screen exchange ad and ties its playback to visibility. Window
 * visibility changes and the browser-close listener both drive resume and pause on the
 * AdViewManager. Until that manager is set from outside, those calls do nothing. Its public fields
 * are shared with AdViewManagerCallback, which reads the manager's context, the dialog and the
 * listener when it reports.
 */
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialViewListener;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BrowserCloseReceiver;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialManager;

/**
 * The view of a full-screen exchange ad: its manager renders the creative into it, and a dialog
 * shows it. Its video pauses while the window is hidden, and goes on when it shows again or the
 * browser opened by a click closes.
 */
public class InterstitialView extends FrameLayout {
    /**
     * Public and nullable; every method here checks it for null before use.
     */
    public AdViewManager adViewManager;
    public final InterstitialManager interstitialManager = new InterstitialManager();
    public BrowserCloseReceiver browserCloseReceiver;
    /**
     * Any broadcast action resumes the manager; the action value itself is ignored.
     */
    public final BrowserCloseReceiver.Listener broadcastActionListener = action -> {
        if (adViewManager != null) adViewManager.resume();
    };
    /**
     * Read by AdViewManagerCallback to pass on video completion before the listener hears of it.
     */
    public InterstitialDialog interstitialDialog;
    private InterstitialViewListener interstitialViewListener;

    public InterstitialView(Context context) {
        super(context);
    }

    public void setScreenVisibility(int visibility) {
        if (adViewManager == null) return;
        // Only VISIBLE resumes; INVISIBLE and GONE both pause.
        if (visibility == VISIBLE) adViewManager.resume();
        else adViewManager.pause();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Window changes go through the same public method that callers may invoke directly with a
        // visibility value.
        setScreenVisibility(visibility);
    }

    public InterstitialViewListener getInterstitialViewListener() {
        return interstitialViewListener;
    }

    public void setInterstitialViewListener(InterstitialViewListener listener) {
        interstitialViewListener = listener;
    }

    /** The backdrop behind the creative: black at the given opacity (0 to 1). */
    public void setPubBackGroundOpacity(float opacity) {
        // Opacity is scaled to 0–255 and rounded, so 0.5 gives 128 (127.5 rounds up). Values
        // outside 0 to 1 are not clamped here.
        setBackgroundColor(Color.argb(Math.round(opacity * 255), 0, 0, 0));
    }
}
