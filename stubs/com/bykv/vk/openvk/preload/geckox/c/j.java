// Stand-in for an obfuscated Pangle-bundled helper: the error-log calls the project makes through it.
package com.bykv.vk.openvk.preload.geckox.c;

import android.util.Log;

public final class j {
    private j() {
    }

    /** Logs message and throwable at priority, tagged with the class of source (the part that failed). */
    public static void t(String message, Throwable throwable, Object source, int priority) {
        String tag = source == null ? "Ads" : source.getClass().getSimpleName();
        Log.println(priority, tag, message + throwable);
    }

    /** Logs the message begun in text, completed with the exception's message, as an error under tag. */
    public static void p(Exception e, StringBuilder text, String tag) {
        Log.e(tag, text.append(e.getMessage()).toString());
    }

    /** The code an error pixel reports for the renderer's error code (net/fendabex/Http1Codec): the code itself. */
    public static Integer a(int code) {
        return code;
    }

    /** The name of a player state by its number (ads/dispatch/GroupItem's log lines). */
    public static String B(int state) {
        return "state " + state;
    }
}
