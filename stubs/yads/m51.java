// Stand-in for an obfuscated Yandex Mobile Ads internal that mbridge b_2 opcode 16 hands to um1.
package yads;

public class m51 {
}
