// Stand-in for an obfuscated Yandex Mobile Ads internal that DispatchRunnable case 24 hands to cn1.
package yads;

public class zm1 {
}
