// Stand-in for a InMobi SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.inmobi.media;

import android.view.View;

public class A3 {
    public static void a(A3 target, View view) {
    }
}
