// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** An analytics listener of the SDK's player. */
public interface af {
}
