// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.drawable.Drawable;

public class uu0 {
    public static void a(uu0 owner, Drawable drawable) {
    }
}
