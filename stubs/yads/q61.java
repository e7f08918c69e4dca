// Stand-in for a Yandex ads SDK internal view (its click handling is not rebuilt), named by gd/ClickHandler.
package yads;

import android.view.View;

public class q61 {
    public static void a(q61 owner, View view) {
    }
}
