// Stand-in for a renamed Material internal (a shape appearance builder from two style resources).
package ua;

import android.content.Context;

public class DrawableLoader {
    public static DrawableLoader load(Context context, int styleId, int overlayId, NoOpCallback callback) {
        return new DrawableLoader();
    }
    public Object build() {
        return this;
    }
}
