// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.graphics.Point;
import android.view.Display;

public class us2 {
    public static Object a(Display display, Point size, us2 owner) {
        return null;
    }
}
