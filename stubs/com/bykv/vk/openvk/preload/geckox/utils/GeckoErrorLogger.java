// Stand-in for an obfuscated Pangle-bundled helper: the project's error-log call under this name.
package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.c.j;

public final class GeckoErrorLogger {
    private GeckoErrorLogger() {
    }

    /** The same log as j.t: message and throwable at priority, tagged with the source's class. */
    public static void logError(String message, Throwable throwable, Object source, int priority) {
        j.t(message, throwable, source, priority);
    }
}
