// Stand-in for an obfuscated Yandex Mobile Ads internal: enables a view group and its children.
package yads;

import android.view.ViewGroup;

public final class nk3 {
    public static void b(ViewGroup group, boolean enable) {
        group.setEnabled(enable);
        for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).setEnabled(enable);
    }
}
