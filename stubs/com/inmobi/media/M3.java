// Stand-in for a InMobi SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.inmobi.media;

import android.view.View;

public class M3 {
    public static void a(M3 target, View view) {
    }
}
