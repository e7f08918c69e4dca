// Stand-in for androidx CardView's renamed delegate, named by app/media/CodecAdapterFactory: c is the card's
// background drawable (a u.a_2), d the card view, p sets the card's shadow padding.
package r9;

import android.view.View;

public class g0_2 {
    public Object c;
    public Object d;

    public void p(int left, int top, int right, int bottom) {
        if (d instanceof View) ((View) d).setPadding(left, top, right, bottom);
    }
}
