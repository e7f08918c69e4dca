// Stand-in for an obfuscated AppLovin SDK internal; AdTask cases 7-8 run its steps (not rebuilt: they do nothing).
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class h4_2 {
    public static void d(h4_2 target, String value, Runnable next) {
    }
    public static void a(h4_2 target, View view, List<?> items) {
    }
}
