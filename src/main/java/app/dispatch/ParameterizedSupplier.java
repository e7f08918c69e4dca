/*
 * Supplier that builds its result from a stored value and an o30 argument. The selector decides
 * whether the value is a Class given to a static fe0 factory or an fe0 instance.
 */
package app.dispatch;

import yads.fe0;
import yads.o30;
import yads.z43;

public final class ParameterizedSupplier
implements z43 {
    public final Object value;
    public final o30 argument;
    // Picks which factory get() calls.
    public final int selector;

    public ParameterizedSupplier(Object value, o30 argument, int selector) {
        this.selector = selector;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // Selector 0 calls fe0.c, 1 calls fe0.b and 2 calls fe0.a, each with the value cast to
        // Class. Any other selector casts the value to fe0 and calls its own a(argument).
        switch (this.selector) {
            default: {
                return ((fe0)this.value).a(this.argument);
            }
            case 2: {
                return fe0.a((Class)this.value, this.argument);
            }
            case 1: {
                return fe0.b((Class)this.value, this.argument);
            }
            case 0: 
        }
        return fe0.c((Class)this.value, this.argument);
    }
}
