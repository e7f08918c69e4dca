// Stand-in for DivKit's StoredValueProvider (renamed member), named by app/dispatch/TaskDispatcher.
package com.yandex.div.evaluable;

public interface StoredValueProvider {
    Object g(String name);
}
