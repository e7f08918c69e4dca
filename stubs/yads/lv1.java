// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class lv1 {
    public static Object a(f73 value) {
        return null;
    }

    public static nq0[] d() {
        return new nq0[0];
    }
}
