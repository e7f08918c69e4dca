// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class xv1 {
    public static void a(xv1 owner, String name, String value) {
    }
}
