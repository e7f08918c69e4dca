// Stand-in for androidx CardView's renamed rounded-rectangle background, named by app/media/CodecAdapterFactory:
// a is its corner radius, e its padding, f and g the card's compat-padding and corner-overlap flags.
package u;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class a_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private ColorStateList background;

    public void b(ColorStateList color) {
        background = color;
    }

    /**
     * Draws nothing, while CardView's background fills its rounded rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * CardView's drawable reports TRANSLUCENT.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
