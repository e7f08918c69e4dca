// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** Player listener calls of the SDK's player. */
public class xn0 {
    public void a(ne2 listener) {
    }

    public static void a(us1 owner, ne2 listener) {
    }

    public static void a(ig0 owner, ne2 listener) {
    }

    public static void a(q20 owner, ne2 listener) {
    }

    public static void a(pj3 owner, ne2 listener) {
    }

    public static void a(int volume, boolean muted, ne2 listener) {
    }
}
