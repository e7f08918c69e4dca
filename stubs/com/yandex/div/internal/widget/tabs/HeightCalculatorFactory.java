// Stand-in for DivKit's HeightCalculatorFactory: the two callbacks a tabbed card hands it (no member is called).
package com.yandex.div.internal.widget.tabs;

public interface HeightCalculatorFactory {
    interface MeasureTabHeightFn {
    }

    interface GetTabCountFn {
    }
}
