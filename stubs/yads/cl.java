// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls.
package yads;

public class cl {
    public boolean value;

    public void a(boolean enable) {
        value = enable;
    }

    public void a(int code, long start, long end) {
    }

    public void b(String name, long start, long end) {
    }

    public void b(nx0 item, va0 other) {
    }
}
