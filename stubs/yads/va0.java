// Stand-in for an obfuscated Yandex Mobile Ads internal that mbridge b_2 opcodes 11 and 14 hand on.
package yads;

public class va0 {
}
