package com.velvovik.adapters.exchange

import android.util.Log

/** The exchange renderer's log. */
object a_2 {
    @JvmStatic
    fun a(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Logs at the given android.util.Log priority (2 verbose ... 6 error). */
    @JvmStatic
    fun b(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
