// Stand-in for an obfuscated Yandex ads SDK internal comparator of lists (SortComparator kind 14); the stand-in orders by size.
package yads;

import java.util.List;

public class xe0 {
    public static int a(List<?> first, List<?> second) {
        return Integer.compare(first.size(), second.size());
    }
}
