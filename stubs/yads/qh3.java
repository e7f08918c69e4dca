// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.Display;

public interface qh3 {
    void c(Display display);
}
