/*
 * Kind 0 returns what a static helper builds from target; any other kind wraps target, a Kotlin
 * Sequence, in an ordered spliterator of unknown size.
 */
package app.callbacks;

import com.chartboost.sdk.impl.r1_2;
import com.chartboost.sdk.impl.uh_2;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

// Replacements for `Supplier` lambdas.
public final class SupplierDispatcher implements Supplier {
    public final int kind;
    public final Object target;

    public SupplierDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: return r1_2.a((uh_2) this.target);
            // Each get() takes a new iterator, so repeat calls need a sequence that allows more
            // than one pass.
            default: return Spliterators.spliteratorUnknownSize(((Sequence) this.target).iterator(), Spliterator.ORDERED);
        }
    }
}
