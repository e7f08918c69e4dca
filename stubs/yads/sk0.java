// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** A releasable reference. */
public interface sk0 {
    void release();

    static void _lambda$static$0() {
    }
}
