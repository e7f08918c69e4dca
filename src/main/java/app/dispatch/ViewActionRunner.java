/*
 * Binds a target and one argument into a Runnable whose run() performs one of thirty calls picked
 * by mode: 0 through 28, plus a default. Most cases pass the target and argument to a static
 * method of the target's own type, while modes 2 to 5, 8, 9 and 15 call an instance method on the
 * target instead. Both fields are typed Object, so the mode must match the stored types or run()
 * throws ClassCastException. Mode comes first in the constructor, whereas the other classes here
 * that take a target put it last.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import yads.bg_2;
import yads.cf2;
import yads.co;
import yads.cq;
import yads.dd0;
import yads.dj3;
import yads.e02;
import yads.er2;
import yads.fk2;
import yads.g9_2;
import yads.ho0;
import yads.io_2;
import yads.j5_2;
import yads.jm;
import yads.kd1;
import yads.l4_2;
import yads.n7_2;
import yads.n82;
import yads.nx0;
import yads.ok3;
import yads.p82;
import yads.pj3;
import yads.rk2;
import yads.sk2;
import yads.so;
import yads.tk2;
import yads.uc1;
import yads.uh_2;
import yads.uk2;
import yads.ve;
import yads.vk2;
import yads.ww2;

public final class ViewActionRunner implements Runnable {

    // Selects which call run() makes with the target and argument.
    public final int mode;

    public final Object target;
    public final Object argument;

    public ViewActionRunner(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Modes 0, 10, 20 and 23 all take a g9_2 argument but route it to a different class's
            // static method, so the mode decides which class handles it.
            case 0:
                co.a((co) this.target, (g9_2) this.argument);
                return;
            case 1:
                cq.a((cq) this.target, (Bitmap) this.argument);
                return;
            case 2:
                ((dd0) this.target).b((nx0) this.argument);
                return;
            // Modes 3 and 4 call dj3.a with an Exception or a pj3, and mode 5 calls dj3.b with a
            // String.
            case 3:
                ((dj3) this.target).a((Exception) this.argument);
                return;
            case 4:
                ((dj3) this.target).a((pj3) this.argument);
                return;
            case 5:
                ((dj3) this.target).b((String) this.argument);
                return;
            case 6:
                e02.a((e02) this.target, (View) this.argument);
                return;
            // Modes 7, 13 and 24 pass an Activity to static helpers on er2, kd1 and uh_2
            // respectively.
            case 7:
                er2.a((er2) this.target, (Activity) this.argument);
                return;
            case 8:
                ((fk2) this.target).b((ww2) this.argument);
                return;
            case 9:
                ((ho0) this.target).b((cf2) this.argument);
                return;
            case 10:
                io_2.a((io_2) this.target, (g9_2) this.argument);
                return;
            // Modes 11 and 12 share a jm target, and modes 16 and 17 share an rk2 target; in each
            // pair the argument type selects the overload.
            case 11:
                jm.a((jm) this.target, (l4_2) this.argument);
                return;
            case 12:
                jm.a((jm) this.target, (j5_2) this.argument);
                return;
            case 13:
                kd1.a((kd1) this.target, (Activity) this.argument);
                return;
            // Mode 14 is the one case whose target is a platform ViewGroup; the child view is
            // passed to ok3.a with it.
            case 14:
                ok3.a((ViewGroup) this.target, (View) this.argument);
                return;
            case 15:
                ((p82) this.target).a((n82) this.argument);
                return;
            case 16:
                rk2.a((rk2) this.target, (l4_2) this.argument);
                return;
            case 17:
                rk2.a((rk2) this.target, (uh_2) this.argument);
                return;
            case 18:
                sk2.a((sk2) this.target, (j5_2) this.argument);
                return;
            // Modes 19 and 26 swap roles: the argument is the sk2 or uk2 object and the target is
            // an n7_2.
            case 19:
                sk2 fragments = (sk2) this.argument;
                sk2.a((n7_2) this.target, fragments);
                return;
            case 20:
                so.a((so) this.target, (g9_2) this.argument);
                return;
            case 21:
                tk2.a((tk2) this.target, (kd1) this.argument);
                return;
            case 22:
                tk2.a((tk2) this.target, (l4_2) this.argument);
                return;
            case 23:
                uc1.b((uc1) this.target, (g9_2) this.argument);
                return;
            case 24:
                uh_2.a((uh_2) this.target, (Activity) this.argument);
                return;
            case 25:
                uk2.a((uk2) this.target, (j5_2) this.argument);
                return;
            case 26:
                uk2 update = (uk2) this.argument;
                uk2.a((n7_2) this.target, update);
                return;
            case 27:
                ve.a((ve) this.target, (bg_2) this.argument);
                return;
            case 28:
                vk2.a((vk2) this.target, (er2) this.argument);
                return;
            // The default branch likewise puts the l4_2 in the target slot and the vk2 in the
            // argument, the reverse of mode 28, where vk2 is the target.
            default:
                vk2.a((l4_2) this.target, (vk2) this.argument);
                return;
        }
    }
}
