// Stand-in for an obfuscated Chartboost SDK internal: its uncaught-exception handler hands on to the previous handler.
package com.chartboost.sdk.impl;

public class r7_2 {
    public static void a(Thread.UncaughtExceptionHandler previous, Thread thread, Throwable throwable) {
        if (previous != null) previous.uncaughtException(thread, throwable);
    }
}
