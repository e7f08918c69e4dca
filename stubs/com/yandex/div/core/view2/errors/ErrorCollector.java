// Stand-in for DivKit's ErrorCollector, named by app/dispatch/TaskDispatcher.
package com.yandex.div.core.view2.errors;

public class ErrorCollector {
}
