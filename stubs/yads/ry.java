// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class ry {
    public void a(Object payload, mo item, t63 info) {
    }
}
