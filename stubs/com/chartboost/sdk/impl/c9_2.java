// Stand-in for a Chartboost SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.chartboost.sdk.impl;

import android.view.View;

public class c9_2 {
    public static void a(c9_2 target, View view) {
    }
}
