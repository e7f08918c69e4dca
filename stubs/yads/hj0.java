// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kind 17 orders through kj0.
package yads;

public class hj0 {
}
