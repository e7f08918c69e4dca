// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.content.Context;

public class sn0 {
    public static Object a(Context context) {
        return null;
    }

    public static Object b(Context context) {
        return null;
    }

    public static Object c(Context context) {
        return null;
    }

    public static Object d(Context context) {
        return null;
    }

    public static Object a(tf1 value) {
        return null;
    }

    public static Object b(pe0 value) {
        return null;
    }
}
