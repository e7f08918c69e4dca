// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class xk1 {
    public static int a(jk1 value) {
        return 0;
    }

    public static int b(jk1 value) {
        return 0;
    }

    public static int a(nx0 owner, jk1 value) {
        return 0;
    }
}
