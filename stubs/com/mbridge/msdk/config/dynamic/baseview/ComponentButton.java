// Stand-in for a Mintegral SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentButton {
    public static void a(ComponentButton target, View view) {
    }
}
