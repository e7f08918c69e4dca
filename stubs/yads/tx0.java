// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class tx0 {
    public Object a(f73 value) {
        return null;
    }
}
