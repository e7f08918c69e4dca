// Stand-in for an obfuscated Yandex ads SDK internal that ComparatorDispatcher kind 4 hands to xk1.
package yads;

public class wk1 {
}
