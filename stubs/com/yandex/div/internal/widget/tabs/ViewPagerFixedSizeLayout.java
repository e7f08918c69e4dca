// Stand-in for DivKit's ViewPagerFixedSizeLayout, named by app/dispatch2/DispatchRunnable.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPagerFixedSizeLayout extends FrameLayout {
    public ViewPagerFixedSizeLayout(Context context) {
        super(context);
    }
}
