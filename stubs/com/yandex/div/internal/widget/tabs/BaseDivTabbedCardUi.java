// Stand-in for DivKit's BaseDivTabbedCardUi, named by app/dispatch2/TabHeightCalculator.
package com.yandex.div.internal.widget.tabs;

public class BaseDivTabbedCardUi {
    /** The tabs' data source (ads/dispatch/GroupItem is one). */
    public interface Input {
        java.util.List getTabs();
    }
}
