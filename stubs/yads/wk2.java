// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class wk2 {
    public static void a(wk2 owner) {
    }

    public static void b(wk2 owner) {
    }

    public static void c(wk2 owner) {
    }

    public static void a(wk2 owner, j5_2 argument) {
    }

    public static void a(wk2 owner, qq2 argument) {
    }

    public static void a(n7_2 owner, wk2 argument) {
    }
}
