// Stand-in for Meta Audience Network's AudienceNetworkAds: SDK init.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Init needs no id, so it always succeeds; the listener hears it on the main looper. */
public final class AudienceNetworkAds {
    public static final String SDK_VERSION = "stand-in";
    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener listener = this.listener;
            // Always reports success, without contacting any server, while Audience Network's init
            // result can be a failure.
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                if (listener != null) listener.onInitialized(new InitResult(true, "Initialized"));
            });
        }
    }
}
