// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.Bitmap;

public class cq {
    public static void a(cq owner, Bitmap bitmap) {
    }
}
