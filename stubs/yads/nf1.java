// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public interface nf1 {
    /** A listener event: one call per registered listener. */
    void invoke(Object listener);
}
