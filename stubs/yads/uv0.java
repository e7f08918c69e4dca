// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class uv0 {
    public static nq0[] a() {
        return new nq0[0];
    }
}
