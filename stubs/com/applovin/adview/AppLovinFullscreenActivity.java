// Stand-in for the activity the AppLovin SDK shows full-screen ads in.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {

    /** Steps of the activity that merged lambdas run (R8 names e and f; not rebuilt: they do nothing). */
    public static void e(AppLovinFullscreenActivity activity, Long value) {
    }

    public static void f(AppLovinFullscreenActivity activity, com.applovin.impl.p2_2 target) {
    }
}
