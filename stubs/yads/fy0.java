// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;

import app.view.ViewInsets;

/** Insets listeners of the SDK's views: each hands the insets on unchanged. */
public class fy0 {
    public static ViewInsets a(View view, ViewInsets insets) {
        return insets;
    }

    public static ViewInsets b(View view, ViewInsets insets) {
        return insets;
    }

    public static ViewInsets c(View view, ViewInsets insets) {
        return insets;
    }
}
