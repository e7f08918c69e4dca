// Stand-in for DivKit's ExpressionsRuntimeProvider (renamed member), named by app/dispatch/TaskDispatcher.
package com.yandex.div.core.expression.local;

import com.yandex.div.core.view2.errors.ErrorCollector;

public class ExpressionsRuntimeProvider {
    public static Object a(ExpressionsRuntimeProvider provider, ErrorCollector errors, String name) {
        return null;
    }
}
