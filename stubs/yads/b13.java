// Stand-in for an obfuscated Yandex ads SDK internal that SortComparator kinds 6-7 order through c13.
package yads;

public class b13 {
}
