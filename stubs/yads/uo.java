// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kind 21 orders through vo.
package yads;

public class uo {
}
