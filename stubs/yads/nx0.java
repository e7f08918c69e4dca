// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kind 19 orders through to.
package yads;

public class nx0 {
}
