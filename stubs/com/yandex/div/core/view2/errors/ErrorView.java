// Stand-in for a DivKit SDK view's click handler (not rebuilt: a click does nothing), named by
// app/tasks/ActionClickListener.
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {
    public static void d(ErrorView target, View view) {
    }
}
