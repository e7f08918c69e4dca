// Stand-in for an obfuscated Chartboost SDK internal; ads/dispatch/GroupItem hands it a task's success (not rebuilt: does nothing).
package com.chartboost.sdk.impl;

public class v2 {
    public static void a(ads.dispatch.SuccessReceiver receiver, Object result) {
    }
}
