// Stand-in for an obfuscated Chartboost SDK internal: a click that runs its action (app/callbacks/ClickDispatcher kind 0).
package com.chartboost.sdk.impl;

import android.view.View;
import kotlin.jvm.functions.Function0;

public class hl {
    public static void a(Function0<?> action, View view) {
        action.invoke();
    }
}
