// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class vk2 {
    public static void a(vk2 owner, er2 argument) {
    }

    public static void a(l4_2 owner, vk2 argument) {
    }
}
