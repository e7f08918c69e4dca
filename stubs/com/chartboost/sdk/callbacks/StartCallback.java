// Stand-in for Chartboost's StartCallback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    /** error is null when the session started. */
    void onStartCompleted(StartError error);
}
