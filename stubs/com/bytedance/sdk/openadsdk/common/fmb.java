// Stand-in for a Pangle SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.bytedance.sdk.openadsdk.common;

import android.view.View;

public class fmb {
    public static void a(fmb target, View view) {
    }
}
