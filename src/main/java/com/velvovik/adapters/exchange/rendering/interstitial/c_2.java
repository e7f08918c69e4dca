/*
 * A g_2 dialog whose c() only dismisses it; it adds nothing else to the base dialog.
 */
package com.velvovik.adapters.exchange.rendering.interstitial;

import android.content.Context;

/** The dialog an expanded MRAID ad shows in; c releases it. */
public class c_2 extends g_2 {
    public c_2(Context context) {
        super(context);
    }

    public void c() {
        dismiss();
    }
}
