// Stand-in for an obfuscated AppLovin SDK internal; DispatchTask case 3 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;

public class i6 {
    public static void f(i6 target, String unitId, a3_2 item, Activity activity, MaxAdFormat format) {
    }
}
