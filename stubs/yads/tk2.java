// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class tk2 {
    public static void a(tk2 owner, kd1 argument) {
    }

    public static void a(tk2 owner, l4_2 argument) {
    }
}
