// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.Bitmap;

public class x31 {
    public static void a(u31 listener, x31 owner, Bitmap bitmap) {
    }
}
