// Stand-in for a Yandex ads SDK internal view (its click handling is not rebuilt), named by gd/ClickHandler.
package yads;

import android.view.View;

public class rb_2 {
    public static void a(rb_2 owner, View view) {
    }
}
