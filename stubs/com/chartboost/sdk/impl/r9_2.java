// Stand-in for a Chartboost SDK view and its click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener kind 7.
package com.chartboost.sdk.impl;

import android.view.View;

public class r9_2 {
    public static final class b {
        private b() {}

        public static void a(r9_2 target, View view) {
        }
    }
}
