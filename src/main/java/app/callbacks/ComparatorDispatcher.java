/*
 * Adapts several two-argument comparison routines to a Comparator, picking the routine from kind
 * and supplying target as the function, button group or helper it needs. Arguments are cast per
 * kind, so mixing kinds and element types throws ClassCastException.
 */
package app.callbacks;

import com.chartboost.sdk.impl.z3_2$a;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import h2.z_2;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import r8.v_2;

import yads.wk1;
import yads.xk1;

// Replacements for `Comparator` lambdas.
public final class ComparatorDispatcher implements Comparator {
    public final int kind;
    public final Object target;

    public ComparatorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0: return z3_2$a.a((Function2) this.target, lhs, rhs);
            // The invoke result must be a Number, and only its int value is kept.
            case 1: return ((Number) ((com.velvovik.internal.mediation.i_2) this.target).invoke(lhs, rhs)).intValue();
            case 2: {
                MaterialButton lhsButton = (MaterialButton) lhs;
                MaterialButton rhsButton = (MaterialButton) rhs;
                // false sorts before true at each step: first checked, then the pressed state, then
                // position in the group.
                int ret = Boolean.valueOf(lhsButton.isChecked()).compareTo(rhsButton.isChecked());
                if (ret == 0) {
                    ret = Boolean.valueOf(lhsButton.isPressed()).compareTo(rhsButton.isPressed());
                    if (ret == 0) {
                        // Position in the parent group breaks the remaining ties, so target must
                        // be the toggle group holding both buttons.
                        MaterialButtonToggleGroup ttg = (MaterialButtonToggleGroup)this.target;
                        ret = Integer.compare(ttg.indexOfChild(lhsButton), ttg.indexOfChild(rhsButton));
                    }
                }
                return ret;
            }
            // Subtracting lhs from rhs orders by descending b: with scores 5 and 2 and lhs=5,
            // 2-5=-3, so 5 sorts first.
            case 3: return ((z_2)this.target).b(rhs) - ((z_2)this.target).b(lhs);
            case 4: return xk1.a((wk1) this.target, lhs, rhs);
            default: return ((v_2)this.target).b(rhs) - ((v_2)this.target).b(lhs);
        }
    }
}
