// Stand-in for DivKit's pager view, named by app/dispatch/ResultDispatcher.
package com.yandex.div.core.view2.divs.widgets;

public class DivPagerView {
    /** Told when the pager's items change. */
    public interface OnItemsUpdatedCallback {
        void g();
    }
}
