// Stand-in for obfuscated Yandex ads SDK internal comparators (SortComparator kinds 9, 10, 15); the stand-in keeps the order.
package yads;

import java.util.List;

public class hf0 {
    public static int a(hf0 first, hf0 second) {
        return 0;
    }
    public static int b(hf0 first, hf0 second) {
        return 0;
    }
    public static int a(List<?> first, List<?> second) {
        return 0;
    }
}
