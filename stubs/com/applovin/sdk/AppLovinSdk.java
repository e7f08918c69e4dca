// Stand-in for the AppLovin SDK entry point: one instance per process, initialised by a non-blank SDK key.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {
    public static final String VERSION = "13.6.0";

    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService(this);
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context.getApplicationContext());
        return instance;
    }

    /** The instance getInstance made, for the SDK's views and ads built without a Context; null before. */
    public static synchronized AppLovinSdk current() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** A blank SDK key leaves the SDK uninitialised; the listener, which has no failure callback, is not called. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        String key = configuration.getSdkKey();
        if (key == null || key.trim().isEmpty()) {
            Log.e("AppLovinSdk", "Unable to initialize: no SDK key");
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** The debugger screen is not part of the stand-in. */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "Mediation debugger is not available");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
