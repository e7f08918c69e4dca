// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.Bitmap;

public interface t31 {
    void e(Bitmap bitmap);
}
