/*
 * A full-screen dialog that hosts an InterstitialView, with a close button and an optional
 * countdown overlay in neighbouring corners. show() lays out the views, reports that the ad was
 * displayed, starts the video and starts the countdown. Countdown ticks come from the Timer thread
 * but update views on the main thread through handler. onVideoCompleted unlocks closing and may
 * swap in the end card, and close() tears everything down once. Callers set isRewarded,
 * hasEndCard, timer and countdownOverlay before show(), because InterstitialManager sets only
 * isReady.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.ViewParentUtils;
import com.pro.best.active.group.app.R;
import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.rendering.bidding.InterstitialViewListener;
import com.velvovik.adapters.exchange.rendering.views.AdDetails;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows an interstitial view full screen with a close button. A rewarded ad counts its video
 * down in the overlay and can be closed only once the video completed; a video with an end card
 * shows it after the video. The view's listener hears when it is displayed and closed.
 */
public class InterstitialDialog extends Dialog {
    public final FrameLayout adContainer;
    public InterstitialView interstitialView;
    /**
     * Set only by onVideoCompleted and never cleared.
     */
    public boolean hasCompleted;
    public boolean hasEndCard;
    public boolean isRewarded;
    /** The creative is loaded: show() shows only a ready dialog. */
    public boolean isReady;
    public TimerTask countdownTask;
    public int elapsedSeconds;
    /** Seconds left of the video; -1 while not known. */
    public int remainingSeconds = -1;
    /**
     * Bound to the main looper, so Timer ticks can change views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Timer timer;
    public RelativeLayout countdownOverlay;
    private final InterstitialManager interstitialManager;
    private final ImageView closeButton;
    private boolean closed;

    public InterstitialDialog(Activity activity, InterstitialManager interstitialManager, InterstitialView view) {
        // This theme covers the whole screen with no title bar.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.interstitialManager = interstitialManager;
        this.interstitialView = view;
        adContainer = new FrameLayout(activity);
        closeButton = new ImageView(activity);
        closeButton.setImageResource(R.drawable.cas_ip_ic_circle_close);
        // close() itself does not check canClose; the button stays hidden until closing is
        // allowed.
        closeButton.setOnClickListener(v -> close());
        setContentView(adContainer);
        // Back presses and outside taps do not cancel the dialog; DialogKeyListener handles the
        // back key instead.
        setCancelable(false);
    }

    @Override
    public void show() {
        // Without isReady, show() returns before anything is added or reported.
        if (!isReady) return;
        InterstitialView view = interstitialView;
        // addView throws for a view that already has a parent, so the view is first passed to
        // removeFromParent.
        ViewParentUtils.removeFromParent(view);
        adContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (countdownOverlay != null) {
            // The overlay sits one corner clockwise from the close button. With position 0 the
            // button is top left and the overlay top right.
            adContainer.addView(countdownOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, corner(interstitialManager.getDisplayProperties().getAdPosition() + 1)));
        }
        adContainer.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, corner(interstitialManager.getDisplayProperties().getAdPosition())));
        // A rewarded ad hides the button until onVideoCompleted shows it.
        closeButton.setVisibility(canClose() ? View.VISIBLE : View.GONE);
        super.show();
        InterstitialViewListener listener = view.getInterstitialViewListener();
        if (listener != null) listener.onAdDisplayed(view);
        // Started only after super.show(), so the video begins once the window is up.
        if (view.adViewManager != null) view.adViewManager.play();
        // Called after play, so the first tick comes one second after the video starts.
        startCountdown();
    }

    /** The corner of position 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private static int corner(int position) {
        // The modulo wraps the corners: position 3 + 1 = 4 maps to case 0, top left. A negative
        // position leaves a negative remainder and falls to default, top right.
        switch (position % 4) {
            case 0: return Gravity.TOP | Gravity.START;
            case 2: return Gravity.BOTTOM | Gravity.END;
            case 3: return Gravity.BOTTOM | Gravity.START;
            default: return Gravity.TOP | Gravity.END;
        }
    }

    /** A rewarded ad shows the seconds left of its video each second. */
    private void startCountdown() {
        // Runs at most once, since a second show() finds countdownTask set. Non-rewarded ads, or a
        // missing timer or overlay, get no countdown.
        if (!isRewarded || timer == null || countdownOverlay == null || countdownTask != null) return;
        // Looked up once, outside the task, and captured by it.
        TextView text = countdownOverlay.findViewById(R.id.cas_ex_countdown_text);
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts; the fields and the text change on the main thread.
                handler.post(() -> {
                    elapsedSeconds++;
                    AdViewManager manager = interstitialView.adViewManager;
                    AdDetails creative = manager == null ? null : manager.getCurrentCreative();
                    // The duration is read on every tick, so a creative that loads late is still
                    // counted; with no creative the total is 0.
                    int total = creative == null ? 0 : creative.getDurationSeconds();
                    // For a 30-second video, tick 12 shows 18, and from tick 30 on it stays 0. An
                    // unknown total gives -1 and empty text.
                    remainingSeconds = total > 0 ? Math.max(total - elapsedSeconds, 0) : -1;
                    text.setText(remainingSeconds < 0 ? "" : String.valueOf(remainingSeconds));
                });
            }
        };
        // First tick after 1000 ms, then one every 1000 ms.
        timer.schedule(countdownTask, 1000, 1000);
    }

    private void stopCountdown() {
        if (countdownTask != null) countdownTask.cancel();
        // A cancelled Timer takes no new tasks and countdownTask stays set, so the countdown never
        // restarts on this dialog.
        if (timer != null) timer.cancel();
    }

    /** The video played to its end: the ad may close, and its end card shows. */
    public void onVideoCompleted() {
        // Set first, so canClose() is already true when the button appears.
        hasCompleted = true;
        stopCountdown();
        if (countdownOverlay != null) countdownOverlay.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        // The end card replaces the video inside the same AdViewManager, and only when a caller
        // has set hasEndCard.
        if (hasEndCard && interstitialView.adViewManager != null) interstitialView.adViewManager.showEndCard();
    }

    public boolean canClose() {
        // Non-rewarded ads can always close; rewarded ones only after the video completed.
        return !isRewarded || hasCompleted;
    }

    /** Closes the ad once; the view's listener hears it. */
    public void close() {
        // Repeat calls, from the button and the back key alike, return here, so the listener hears
        // onAdClosed once.
        if (closed) return;
        closed = true;
        // Stopped before dismiss, so the timer schedules no further ticks once the dialog is gone.
        stopCountdown();
        dismiss();
        InterstitialViewListener listener = interstitialView.getInterstitialViewListener();
        if (listener != null) listener.onAdClosed(interstitialView);
    }
}
