// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** A function. */
public interface iz {
    Object apply(Object value);
}
