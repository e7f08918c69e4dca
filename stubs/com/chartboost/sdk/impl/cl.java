// Stand-in for a Chartboost SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.chartboost.sdk.impl;

import android.view.View;

public class cl {
    public static void a(cl target, View view) {
    }
}
