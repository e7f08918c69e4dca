// Stand-in for the Google Mobile Ads entry point: initialising needs the app id that the manifest's
// application meta-data gives, as the real SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    static final String APPLICATION_ID = "com.google.android.gms.ads.APPLICATION_ID";

    private MobileAds() {
    }

    /** Throws IllegalStateException when the manifest gives no app id. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            appId = metaData == null ? null : metaData.getString(APPLICATION_ID);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (appId == null || appId.trim().isEmpty()) {
            throw new IllegalStateException("Missing application ID: add the " + APPLICATION_ID + " meta-data to the manifest");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
