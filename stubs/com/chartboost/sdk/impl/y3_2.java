// Stand-in for an obfuscated Chartboost SDK internal; DispatchTask case 0 runs its start step (not rebuilt: does nothing).
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.ChartboostError;

public class y3_2 {
    public static void a(y3_2 target, String appId, String signature, StartCallback callback, ChartboostError error) {
    }
}
