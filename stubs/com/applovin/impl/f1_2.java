// Stand-in for an obfuscated AppLovin SDK internal; DispatchTask case 2 runs its layout step (not rebuilt: does nothing).
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class f1_2 {
    public static void a(f1_2 target, View view, FrameLayout container, ViewTreeObserver observer, x8_2 listener) {
    }
}
