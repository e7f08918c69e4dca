// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** A factory of media extractors. */
public interface sq0 {
    nq0[] createExtractors();
}
