/*
 * A plain Dialog subclass built on the given context; interstitial/c_2 extends it.
 */
package com.velvovik.adapters.exchange.rendering.interstitial;

import android.app.Dialog;
import android.content.Context;

/** The base of the exchange renderer's full-screen dialogs. */
public class g_2 extends Dialog {
    public g_2(Context context) {
        super(context);
    }
}
