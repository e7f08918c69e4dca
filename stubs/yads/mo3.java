// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kind 20 orders through uo3.
package yads;

public class mo3 {
}
