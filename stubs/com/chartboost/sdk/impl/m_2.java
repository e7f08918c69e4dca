// Stand-in for an obfuscated Chartboost SDK internal; app/callbacks/RunnableDispatcher runs its two view steps (not rebuilt: they do nothing).
package com.chartboost.sdk.impl;

import android.view.View;

public class m_2 {
    public static void a(m_2 target, View view) {
    }
    public static void b(m_2 target, View view) {
    }
}
