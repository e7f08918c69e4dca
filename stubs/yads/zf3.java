// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class zf3 {
    public static void a(zf3 owner) {
    }
}
