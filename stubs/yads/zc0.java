// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class zc0 {
    public static void a(int code, pk0 owner) {
    }

    public static void a(Exception error, pk0 owner) {
    }
}
