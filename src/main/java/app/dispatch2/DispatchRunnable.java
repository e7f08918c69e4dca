/*
 * Runs one of many unrelated deferred actions against a single target object, chosen by an integer
 * kind that is fixed at construction. run() casts the target to whatever type that kind needs, so
 * a mismatched target fails with ClassCastException only when run() executes, not when the object
 * is built. Kinds 0 to 18 each have their own case, and every other value falls to the Yandex
 * rewarded-video adapter. The GroupItem constructor exists only to fix kind 16, which delivers a
 * PlayerMessage.
 */
package app.dispatch2;

import adcallbacks.AdCallback;

import adcontent.AdLoadCoordinator;

import adscheduling.AdScheduler;

import adsession.AdSession;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.velvovik.internal.consent.f_2;
import drag.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.ironsource.adapters.yandex.rewardedvideo.YandexRewardedVideoAdapter;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAd;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import drag.DragHelper;

import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger;

import ads.dispatch.Player;
import ads.dispatch.PlayerSession;

import player.GroupItem;
import player.MessageDeliveryException;
import player.PlaybackWorker;
import player.PlayerMessage;
import player.SessionHolder;

import surface.VideoSurfaceHolder;

import tasks.CountdownTask;

import textfield.ActionTarget;
import textfield.SearchInputView;

import video.SurfaceTextureHolder;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 18 have their own case, and any other value uses
     * the default branch.
     */
    public final int kind;
    /**
     * The object the chosen action works on; its required type depends entirely on kind.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * groupItem is not stored: only the message is kept, and kind is fixed at 16 so run() delivers
     * it.
     */
    public DispatchRunnable(GroupItem groupItem, PlayerMessage playerMessage) {
        this.kind = 16;
        this.target = playerMessage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
            // Tears down a texture-backed surface: players first drop the surface, then the
            // texture and the surface are released and both fields are nulled, so a second run
            // finds nulls and does nothing.
            case 1: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder) this.target;
                Surface surface = holder.surface;
                if (surface != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so sessions added or
                    // removed concurrently cannot cause ConcurrentModificationException here.
                    for (PlayerSession session : (CopyOnWriteArrayList<PlayerSession>) holder.listeners) {
                        Player player = session.player;
                        player.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 2: {
                CountdownTask task = (CountdownTask) this.target;
                // Decrements under the task lock and only while the task is unfinished. Example:
                // remaining 1 becomes 0 and release() is called; if the task is still unfinished
                // on a later run, 0 becomes -1 and an IllegalStateException is stored as the
                // failure instead of being thrown.
                synchronized (task.lock) {
                    if (!task.finished) {
                        long remaining = task.remaining -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                // counted down more often than expected
                                IllegalStateException failure = new IllegalStateException();
                                // Re-entering the same monitor is allowed in Java, so this nested
                                // block does not deadlock.
                                synchronized (task.lock) {
                                    task.failure = failure;
                                }
                            } else {
                                task.release();
                            }
                        }
                    }
                }
                return;
            }
            // Wraps the coordinator in an AdCallback of kind 3 and hands it to the coordinator's
            // session, which must also be an AdScheduler or the cast fails.
            case 3: {
                AdLoadCoordinator coordinator = (AdLoadCoordinator) this.target;
                AdSession session = (AdSession) coordinator.session;
                AdCallback callback = new AdCallback(coordinator, 3);
                ((AdScheduler) session).schedule(callback);
                return;
            }
            case 4: {
                // Same teardown order as case 1, but for a VideoSurfaceHolder whose listeners are
                // SessionHolders.
                VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                Surface surface = holder.surface;
                if (surface != null) {
                    for (SessionHolder sessionHolder : (CopyOnWriteArrayList<SessionHolder>) holder.listeners) {
                        sessionHolder.player.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 5: {
                f_2 settleTask = (f_2) this.target;
                // c is cleared before deciding whether to re-post, so settleTask.b can mark the
                // task as pending again when it reschedules.
                settleTask.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTask.e;
                DragHelper dragHelper = behavior.i;
                // reschedule while the drag helper is still moving the sheet
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.b(settleTask.b);
                } else if (behavior.h == 2) {
                    behavior.a(settleTask.b);
                }
                return;
            }
            // Kinds 6, 7, 11 to 15 and the default only pass the target to a static method on its
            // own class.
            case 6:
                VungleInterstitialAdapter.a((InterstitialAd) this.target);
                return;
            case 7:
                VungleRewardedVideoAdapter.a((RewardedAd) this.target);
                return;
            case 8:
                ((ActionTarget) this.target).setActive(true);
                return;
            case 9: {
                SearchInputView inputView = (SearchInputView) this.target;
                // The popup state is read once and used for both the icon and the stored flag, so
                // the two always agree.
                boolean popupShowing = inputView.textView.isPopupShowing();
                inputView.updateIcon(popupShowing);
                inputView.popupShowing = popupShowing;
                return;
            }
            case 10:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 11:
                YandexBannerAdapter.a((YandexBannerAdapter) this.target);
                return;
            case 12:
                Div2View.a((Div2View) this.target);
                return;
            case 13:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.target);
                return;
            case 14:
                YandexInterstitialAdapter.b((YandexInterstitialAdapter) this.target);
                return;
            case 15:
                DivTransitionHandler.a((DivTransitionHandler) this.target);
                return;
            case 16: {
                PlayerMessage message = (PlayerMessage) this.target;
                try {
                    // synchronizes with the message's state before delivery
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // Runs whether handleMessage returns normally or throws, so the message is
                        // always marked processed.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (MessageDeliveryException e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 17:
                ((PlaybackWorker) this.target).process();
                return;
            // Rethrows the throwable carried as the target. An OutOfMemoryError is replaced by a
            // new one with an explanatory message and the original as its cause; anything else is
            // wrapped in a RuntimeException.
            case 18: {
                Throwable cause = (Throwable) this.target;
                if (cause instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (26.0.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(cause);
                    throw error;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (26.0.2).", cause);
            }
            default:
                YandexRewardedVideoAdapter.b((YandexRewardedVideoAdapter) this.target);
                return;
        }
    }

}
