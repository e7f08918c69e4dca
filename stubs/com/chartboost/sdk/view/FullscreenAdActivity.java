// Stand-in for Chartboost's full-screen ad activity: the steps ads/dispatch/GroupItem runs (R8 name a): a deferred close (not rebuilt: does nothing) and its insets, which it leaves as they are.
package com.chartboost.sdk.view;

public class FullscreenAdActivity extends android.app.Activity {
    public static void a(com.chartboost.sdk.impl.l_2 target) {
    }
    public static insets.WindowInsetsState a(FullscreenAdActivity activity, android.view.View view, insets.WindowInsetsState state) {
        return state;
    }
}
