// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.drawable.Drawable;

/** Receives a loaded image. */
public interface u31 {
    void a(Drawable drawable);
}
