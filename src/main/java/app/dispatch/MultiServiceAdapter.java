/*
 * One object that implements eight callback interfaces, so a single instance can be registered
 * wherever any of them is expected. Only createExtractors, fromBundle_2 and onApplyInsets read the
 * shared kind field, and each maps it to a different set of static factories. The other methods
 * each forward to one fixed static call and ignore kind. So a kind value only has meaning for the
 * interface the instance is used through, and one value can select unrelated branches in the three
 * switches.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import app.view.InsetsListener;
import app.view.ViewInsets;

import yads.af;
import yads.dl2;
import yads.dm1;
import yads.e6_2;
import yads.ew0;
import yads.f0_2;
import yads.f63;
import yads.f73;
import yads.fc2;
import yads.fw2;
import yads.fy0;
import yads.gm1;
import yads.gw0;
import yads.i0_2;
import yads.i73;
import yads.i93;
import yads.iz;
import yads.j73;
import yads.jv1;
import yads.kb0;
import yads.km1;
import yads.l00;
import yads.l33;
import yads.ls2;
import yads.lv1;
import yads.mn3;
import yads.mx;
import yads.n92;
import yads.nq0;
import yads.ns2;
import yads.nx0;
import yads.o20;
import yads.o83;
import yads.of1;
import yads.sq0;
import yads.t21;
import yads.wq;
import yads.xq;
import yads.xy0;

public final class MultiServiceAdapter
implements sq0,
wq,
l00,
InsetsListener,
t21,
of1,
xy0,
iz {
    // Picks which factory the switching methods call.
    public final int kind;

    public MultiServiceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object object, ew0 event) {
        // Casts the first argument to af before forwarding; any other type throws
        // ClassCastException.
        kb0.a((af)object, event);
    }

    @Override
    public void accept(Object object) {
        ns2.a((ls2)object);
    }

    @Override
    public Object apply(Object object) {
        return lv1.a((f73)object);
    }

    @Override
    public nq0[] createExtractors() {
        // Kinds 0, 3, 11, 12, 14, 16, 22 and 23 each have their own extractor factory; kind 0
        // reaches dl2.a by falling out of its empty case. Every other kind, for example 7, gets
        // n92.a.
        switch (this.kind) {
            default: {
                return n92.a();
            }
            case 16: {
                return jv1.a();
            }
            case 23: {
                return mn3.a();
            }
            case 22: {
                return lv1.d();
            }
            case 14: {
                return i93.a();
            }
            case 12: {
                return i0_2.a();
            }
            case 11: {
                return gw0.a();
            }
            case 3: {
                return f0_2.a();
            }
            case 0: 
        }
        return dl2.a();
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        // Every branch returns, so no kind falls through. Kinds 1, 2, 4, 5, 10, 13, 15, 19, 20,
        // 24, 27 and 28 each map to their own factory, and any other kind, including 0, goes to
        // o83.a.
        switch (this.kind) {
            default: {
                return o83.a(bundle);
            }
            case 28: {
                return o20.a(bundle);
            }
            case 27: {
                return nx0.a(bundle);
            }
            case 24: {
                return mx.a(bundle);
            }
            case 20: {
                return l33.b(bundle);
            }
            case 19: {
                return km1.a(bundle);
            }
            case 15: {
                return j73.a(bundle);
            }
            case 13: {
                return i73.a(bundle);
            }
            case 10: {
                return gm1.a(bundle);
            }
            case 5: {
                return fc2.b(bundle);
            }
            case 4: {
                return f63.b(bundle);
            }
            case 2: {
                return e6_2.a(bundle);
            }
            case 1: {
                return dm1.a(bundle);
            }
        }
    }

    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets insets) {
        // Kind 7 uses fy0.c and kind 8 uses fy0.a. All other kinds use fy0.b, and each call gets
        // the view and insets unchanged.
        switch (this.kind) {
            default: {
                return fy0.b(view, insets);
            }
            case 8: {
                return fy0.a(view, insets);
            }
            case 7: {
                return fy0.c(view, insets);
            }
        }
    }

    @Override
    public void onInitializationCompleted() {
        fw2.a();
    }

    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        // Ignores kind and passes the five ints, in order, to jv1.a.
        return jv1.a(first, second, third, fourth, fifth);
    }
}
