// Stand-in for DivKit's pager indicator view (renamed member), named by app/dispatch/ResultDispatcher.
package com.yandex.div.internal.widget.indicator;

public class PagerIndicatorView {
    public static void a(PagerIndicatorView view) {
    }
}
