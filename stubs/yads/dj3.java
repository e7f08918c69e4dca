// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class dj3 {
    public void a(Exception error) {
    }

    public void a(pj3 value) {
    }

    public void a(long time, int index) {
    }

    public void b(String name) {
    }

    public void b(int index, long time) {
    }

    public void b(String name, long start, long end) {
    }

    public void c(pa0 request) {
    }

    public void d(pa0 request) {
    }

    public void b(nx0 item, va0 other) {
    }
}
