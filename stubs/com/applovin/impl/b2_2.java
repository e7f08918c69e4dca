// Stand-in for an AppLovin SDK internal (an ad activity's click handling, not rebuilt) named by
// app/tasks/ClickHandler kind 1.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class b2_2 {
    public static void U(b2_2 owner, com.applovin.impl.sdk.ad.b_2 ad, com.applovin.impl.sdk.l_2 sdk, Activity activity, View view) {
    }
}
