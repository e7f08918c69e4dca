// Stand-in for an obfuscated Yandex Mobile Ads internal that mbridge b_2 opcode 13 hands to co1.
package yads;

public class cl3 {
}
