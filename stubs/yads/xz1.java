// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class xz1 {
    public static void a(xz1 owner) {
    }

    public static void b(xz1 owner) {
    }

    public static void c(xz1 owner) {
    }

    public static void a(xz1 owner, j5_2 argument) {
    }
}
