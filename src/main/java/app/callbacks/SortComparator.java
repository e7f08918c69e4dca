/*
 * Stateless comparators chosen by kind; many cases delegate to a static comparison helper, while
 * the rest compare fields, areas or list contents inline. Kinds 28 and 29 are reused inside kind
 * 26 as inner comparators for Collections.max. Arguments are cast per kind, so elements of the
 * wrong type throw ClassCastException.
 */
package app.callbacks;

import android.graphics.Rect;

import b9.d_2;

import bb.w_2;
import bb.x0_2;
import bb.y_2;

import com.applovin.impl.e8_2;
import com.applovin.impl.f8_2;
import com.chartboost.sdk.impl.w6;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n2.f_2;

import t9.b0_2;

import yads.b13;
import yads.c13;
import yads.cf1;
import yads.ef0;
import yads.hf0;
import yads.hj0;
import yads.if0;
import yads.jt;
import yads.kj0;
import yads.mo3;
import yads.no3;
import yads.nx0;
import yads.to;
import yads.uo;
import yads.uo3;
import yads.vo;
import yads.xe0;
import yads.zr;

// Replacements for `Comparator` lambdas.
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object option1, Object option2) {
        int ret;
        switch (this.kind) {
            case 0: ret = w6.a((File) option1, (File) option2); break;
            case 1: {
                // Ascending by the long field c, compared with < and == rather than by
                // subtracting.
                long first = ((d_2) option1).c;
                long second = ((d_2) option2).c;
                ret = b0_2.a;
                if (first < second) {
                    ret = -1;
                } else if (first == second) {
                    ret = 0;
                } else {
                    ret = 1;
                }
                break;
            }
            case 2: ret = e8_2.b((f8_2)option1, (f8_2)option2); break;
            case 3: {
                Rect targetRect = (Rect) option1;
                Rect sourceRect = (Rect) option2;
                // Larger area first: a 10x10 rect (100) against a 5x4 one (20) gives Float.compare
                // 1, negated to -1, so the 10x10 sorts first.
                ret = -Float.compare(targetRect.width() * targetRect.height(), sourceRect.width() * sourceRect.height());
                break;
            }
            case 4: {
                e2.b_2 t1 = (e2.b_2) option1;
                e2.b_2 t2 = (e2.b_2) option2;
                // Ascending by c, with the natural order of b breaking ties.
                ret = Integer.compare(t1.c, t2.c);
                if (ret == 0) {
                    ret = t1.b.compareTo(t2.b);
                }
                break;
            }
            case 5: {
                // The arguments are swapped, so elements with a larger b come first.
                return Integer.compare(((g9.d_2) option2).b, ((g9.d_2) option1).b);
            }
            case 6: ret = c13.a((b13) option1, (b13) option2); break;
            case 7: ret = c13.b((b13) option1, (b13) option2); break;
            case 8: ret = cf1.a((zr) option1, (zr) option2); break;
            case 9: ret = hf0.a((hf0) option1, (hf0) option2); break;
            case 10: ret = hf0.b((hf0) option1, (hf0) option2); break;
            case 11: ret = ef0.a((List) option1, (List) option2); break;
            case 12: ret = if0.a((Integer) option1, (Integer) option2); break;
            case 13: ret = if0.b((Integer) option1, (Integer) option2); break;
            case 14: ret = xe0.a((List) option1, (List) option2); break;
            case 15: ret = hf0.a((List) option1, (List) option2); break;
            case 16: ret = jt.a((jt) option1, (jt) option2); break;
            case 17: ret = kj0.a((hj0) option1, (hj0) option2); break;
            case 18: ret = no3.a((no3) option1, (no3) option2); break;
            case 19: ret = to.a((nx0) option1, (nx0) option2); break;
            case 20: ret = uo3.a((mo3) option1, (mo3) option2); break;
            case 21: ret = vo.a((uo) option1, (uo) option2); break;
            // Descending by i: for i values 7 and 3, 3-7=-4 puts the 7 first.
            case 22: ret = ((r1.q_2) option2).i - ((r1.q_2) option1).i; break;
            case 23: {
                // -1 sorts ahead of every other value and the rest sort ascending, so [3, -1, 1]
                // becomes [-1, 1, 3].
                if (((Integer)option1) == -1) {
                    if (((Integer)option2) == -1) {
                        ret = 0;
                    } else {
                        ret = -1;
                    }
                } else if (((Integer)option2) == -1) {
                    ret = 1;
                } else {
                    ret = ((Integer)option1) - ((Integer)option2);
                }
                break;
            }
            case 24: {
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return Integer.compare(((n2.g_2) ((List) option1).get(0)).g, ((n2.g_2) ((List) option2).get(0)).g);
            }
            case 25: {
                // Collections.max uses the elements' natural ordering and throws
                // NoSuchElementException on an empty list; the two maxima are then compared with
                // c.
                return ((f_2) Collections.max((List) option1)).c((f_2) Collections.max((List) option2));
            }
            // Chained comparison: first the two lists' largest elements under kind 28 through
            // o_2.c, then the list sizes, then their largest elements under kind 29, compared with
            // kind 29; e() yields the int result.
            case 26: ret = w_2.f(n2.o_2.c(
                    (n2.o_2) Collections.max((List) option1, new SortComparator(28)),
                    (n2.o_2) Collections.max((List) option2, new SortComparator(28))
            )).a(((List) option1).size(), ((List) option2).size()).b(
                    (n2.o_2) Collections.max((List) option1, new SortComparator(29)),
                    (n2.o_2) Collections.max((List) option2, new SortComparator(29)),
                    new SortComparator(29)
            ).e(); break;
            case 27: ret = ((n2.l_2) ((List) option1).get(0)).c(
                    (n2.l_2) ((List) option2).get(0)
            ); break;
            case 28: ret = n2.o_2.c((n2.o_2) option1, (n2.o_2) option2); break;
            default: {
                n2.o_2 a = (n2.o_2) option1;
                n2.o_2 b = (n2.o_2) option2;
                // Only the first argument's f and i flags pick the ordering: when both are set, l
                // is used as is, and otherwise the ordering that d() returns from it.
                x0_2 ordering = a.f && a.i ? n2.p_2.l : n2.p_2.l.d();
                // Compares l first and then k, both under that ordering.
                ret = y_2.a.b(a.l, b.l, ordering).b(a.k, b.k, ordering).e();
                break;
            }
        }
        return ret;
    }
}
