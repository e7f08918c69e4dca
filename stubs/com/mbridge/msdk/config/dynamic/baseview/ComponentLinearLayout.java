// Stand-in for a Mintegral SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentLinearLayout {
    public static void a(ComponentLinearLayout target, View view) {
    }
}
