// Stand-in for the Pangle SDK's website activity (its click handling is not rebuilt), named by
// app/tasks/ClickHandler kind 2.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.view.View;

public class TTWebsiteActivity extends Activity {
    public static void a(TTWebsiteActivity activity, com.bytedance.sdk.openadsdk.core.qx.qx qx, String tag,
            com.bytedance.sdk.openadsdk.core.model.ewf ad, View view) {
    }

    /** A click on the activity's back control (app/tasks/ActionClickListener kind 10): not rebuilt. */
    public static void b(TTWebsiteActivity activity, View view) {
    }
}
