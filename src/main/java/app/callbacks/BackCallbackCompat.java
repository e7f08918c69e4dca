/*
 * Static helpers that register back-navigation callbacks on an OnBackInvokedDispatcher and build
 * package-query flag objects, all platform types that exist only from Android 13 (API 33), so
 * callers must check the SDK level first. Every register method passes priority 0, the default
 * priority.
 */
package app.callbacks;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, bd.b_2 callback) {
        dispatcher.registerOnBackInvokedCallback(
                0,
                callback
        );
    }


    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }


    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // MATCH_DEFAULT_ONLY limits intent resolution to activities that accept the default
        // category.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void registerBackCallbackFor(OnBackInvokedDispatcher target, OnBackInvokedCallback callback) {
        target.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerBackListener(OnBackInvokedDispatcher target, bd.b_2 listener) {
        target.registerOnBackInvokedCallback(0, listener);
    }

    public static void registerBackAdCallback(OnBackInvokedDispatcher target, com.facebook.ads.b_2 callback) {
        target.registerOnBackInvokedCallback(0, callback);
    }
}
