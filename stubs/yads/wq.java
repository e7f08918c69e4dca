// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** Restores a value from a bundle. */
public interface wq {
    xq fromBundle_2(android.os.Bundle bundle);
}
