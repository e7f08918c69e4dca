// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class jm {
    public static void a(jm owner) {
    }

    public static void b(jm owner) {
    }

    public static void c(jm owner) {
    }

    public static void d(jm owner) {
    }

    public static void a(jm owner, l4_2 argument) {
    }

    public static void a(jm owner, j5_2 argument) {
    }
}
