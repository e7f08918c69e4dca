/*
 * Stands in for many single-method callback interfaces, and each method forwards to a static
 * helper or constructor elsewhere. The int kind fixed at construction is the only state. Methods
 * that branch on it test a few specific values and send every other value to a default target, so
 * an unexpected kind silently takes the default instead of failing. Several methods ignore kind
 * entirely and always forward to the same place.
 */
package app.dispatch;

import android.app.Activity;
import android.app.UiModeManager;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.View;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.G0;
import io.appmetrica.analytics.impl.Jd;
import io.appmetrica.analytics.impl.O7;
import io.appmetrica.analytics.impl.Sd;
import io.appmetrica.analytics.impl.bl;
import io.appmetrica.analytics.impl.g2_2;
import io.appmetrica.analytics.impl.hn;
import io.appmetrica.analytics.impl.j6_2;
import io.appmetrica.analytics.impl.pl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import r0.c2_2;

import yads.iz;
import yads.jk1;
import yads.kb0;
import yads.md0;
import yads.ne2;
import yads.nf1;
import yads.nn0;
import yads.nq0;
import yads.od0;
import yads.pc;
import yads.pk0;
import yads.q63;
import yads.re;
import yads.rl2;
import yads.s63;
import yads.sk0;
import yads.sq0;
import yads.t21;
import yads.uc;
import yads.ul1;
import yads.uv0;
import yads.v21;
import yads.w01;
import yads.wk1;
import yads.wq;
import yads.xk1;
import yads.xq;
import yads.xv;
import yads.xy0;
import yads.yr;
import yads.zc0;
import yads.zl1;

public final class ServiceFactory implements
        md0,
        sq0,
        wq,
        sk0,
        xy0,
        r0.s_2,
        t21,
        wk1,
        nf1,
        nn0,
        yr,
        iz,
        Sd,
        FunctionWithThrowable,
        j6_2 {

    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 0 returns od0.a's constructor and any other kind od0.b's; the declared reflective
        // exceptions propagate unchanged because nothing here catches them.
        switch (kind) {
            case 0:
                return od0.a();
            default:
                return od0.b();
        }
    }

    @Override
    public int a(Object obj) {
        int i = kind;
        // The cast to jk1 happens before the branch, so an object of another type throws
        // ClassCastException for every kind; kind 14 uses xk1.a and all others use xk1.b.
        jk1 item = (jk1) obj;
        switch (i) {
            case 14:
                return xk1.a(item);
            default:
                return xk1.b(item);
        }
    }

    @Override
    public nq0[] createExtractors() {
        // Kind 2 returns pc.a's extractors, kind 4 re.a's and any other kind uv0.a's.
        switch (kind) {
            case 2:
                return pc.a();
            case 4:
                return re.a();
            default:
                return uv0.a();
        }
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        // Kinds 3, 5, 6, 10 and 13 each map to their own helper; any other kind, for example 7,
        // goes through zl1.a.
        switch (kind) {
            case 3:
                return q63.a(bundle);
            case 5:
                return rl2.a(bundle);
            case 6:
                return s63.a(bundle);
            case 10:
                return ul1.a(bundle);
            case 13:
                return w01.b(bundle);
            default:
                return zl1.a(bundle);
        }
    }

    /**
     * Ignores kind and requires obj to be an ne2.
     */
    @Override
    public void invoke(Object obj) {
        ((ne2) obj).onRenderedFirstFrame();
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return v21.b(i, i2, i3, i4, i5);
    }

    @Override
    public c2_2 k(View view, c2_2 insets) {
        return uc.a(view, insets);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 8, 26 and 28 are checked in turn, and kind 8 wraps obj in a new kb0; every other
        // kind casts obj to SubscriptionManager, so a different object type fails there.
        int i = kind;
        if (i == 8) {
            return new kb0((xv) obj);
        }
        if (i == 26) {
            return O7.a((UiModeManager) obj);
        }
        if (i == 28) {
            return hn.b((Activity) obj);
        }
        return pl.b((SubscriptionManager) obj);
    }

    @Override
    public void release() {
        sk0._lambda$static$0();
    }

    @Override
    public bl a(G0 source) {
        // Kind 24 uses Jd.b; any other kind uses Jd.a.
        switch (kind) {
            case 24:
                return Jd.b(source);
            default:
                return Jd.a(source);
        }
    }

    @Override
    public boolean a(Throwable th) {
        return g2_2.a(th);
    }

    @Override
    public void accept(Object obj) {
        // Kind 19 passes the fixed value 3 and obj to zc0.a; for the pk0, kind 20 calls b(), kind
        // 21 calls a() and any other kind calls c().
        int i = kind;
        if (i == 19) {
            zc0.a(3, (pk0) obj);
            return;
        }
        if (i == 20) {
            ((pk0) obj).b();
        } else if (i != 21) {
            ((pk0) obj).c();
        } else {
            ((pk0) obj).a();
        }
    }
}
