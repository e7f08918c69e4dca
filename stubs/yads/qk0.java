// Stand-in for an obfuscated Yandex Mobile Ads internal that mbridge b_2 opcode 15 hands to pk0.
package yads;

public class qk0 {
}
