// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kind 8 orders through cf1.
package yads;

public class zr {
}
