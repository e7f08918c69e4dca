// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;

import r0.c2_2;

public class uc {
    public static c2_2 a(View view, c2_2 insets) {
        return insets;
    }
}
