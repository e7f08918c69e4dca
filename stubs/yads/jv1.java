// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class jv1 {
    public static nq0[] a() {
        return new nq0[0];
    }

    public static boolean a(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
