/*
 * Holds a tabbed card UI in one object that is typed as both the tab-height measuring callback and
 * the tab-count callback declared by HeightCalculatorFactory.
 */
package app.dispatch2;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabHeightCalculator implements HeightCalculatorFactory.MeasureTabHeightFn, HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi tabbedCardUi;

    public TabHeightCalculator(BaseDivTabbedCardUi tabbedCardUi) {
        this.tabbedCardUi = tabbedCardUi;
    }

}
