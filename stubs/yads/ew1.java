// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class ew1 {
    public static void a(dw1 owner, jm3 value) {
    }

    public static void a(dw1 owner, String value) {
    }
}
