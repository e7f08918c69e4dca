// Stand-in for Unity Ads' UnityAds: init, full-screen loads and shows, bid tokens.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

/**
 * Init succeeds for any non-blank game id. A load fails before init or for a blank placement and
 * succeeds otherwise; a show plays the placement's loaded ad once: start, then completed. Every
 * callback is posted on the main looper.
 */
public final class UnityAds {
    /**
     * Unity Ads also has INTERNAL_ERROR and AD_BLOCKER_DETECTED, which this stub never reports.
     */
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    /**
     * Unity Ads also has INTERNAL_ERROR, which this stub never reports.
     */
    public enum UnityAdsLoadError { NO_FILL, TIMEOUT, INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsShowError {
        NO_CONNECTION, NOT_READY, VIDEO_PLAYER_ERROR, ALREADY_SHOWING, NOT_INITIALIZED, INVALID_ARGUMENT
    }

    /**
     * Unity Ads also has SKIPPED, so every show here ends completed.
     */
    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Each loaded placement's object id: the one a show must name. */
    private static final Map<String, String> loaded = new HashMap<>();
    private static volatile String gameId;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        MAIN.post(() -> {
            if (isBlank(gameId)) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is blank");
            } else {
                UnityAds.gameId = gameId;
                listener.onInitializationComplete();
            }
        });
    }

    /**
     * A fixed value in this stub; Unity Ads returns its SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    /** The token names the game and the time it was asked for; null before init. */
    public static void getToken(IUnityAdsTokenListener listener) {
        String id = gameId;
        MAIN.post(() -> listener.onUnityAdsTokenReady(id == null ? null : id + ":" + System.currentTimeMillis()));
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            } else if (isBlank(placementId)) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Placement id is blank");
            } else {
                loaded.put(placementId, String.valueOf(options.objectId));
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * The activity is ignored and nothing appears on screen, unlike Unity Ads, which plays the ad.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        MAIN.post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Not initialized");
            } else if (!String.valueOf(options.objectId).equals(loaded.get(placementId))) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded for this object id");
            } else {
                loaded.remove(placementId);
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The show-failure step that mbridge b_2 opcode 24 runs (R8 name a; not rebuilt: does nothing). */
    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
    }
}
