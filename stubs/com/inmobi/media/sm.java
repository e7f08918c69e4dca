// Stand-in for an InMobi SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener kind 20.
package com.inmobi.media;

import android.view.View;

public final class sm {
    private sm() {}

    public static void a(tm target, View view) {
    }
}
