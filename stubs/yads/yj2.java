// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class yj2 {
    public void a(long first, long second, long third) {
    }
}
