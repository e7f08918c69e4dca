// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** A listener event: one call per registered listener. */
public interface nf1 {
    void invoke(Object listener);
}
