// Stand-in for DivKit's DivTabsBinder: the tabs of a list of tab items (R8 name a), as they are.
package com.yandex.div.core.view2.divs.tabs;

import java.util.ArrayList;
import java.util.List;

public class DivTabsBinder {
    public static List<?> a(ArrayList<?> items) {
        return items;
    }
}
