/*
 * Wraps a cause as an ad error with code 0; toString appends the cause's full stack trace.
 */
package com.velvovik.internal.content

import android.util.Log
import errors.AdError as AdError2

class ContentException
(title: String, @Suppress("CanBeParameter") val cause: Throwable) : AdError2(0, title) {

    override fun toString(): String {
        return "${description()}\nCause: ${Log.getStackTraceString(cause)}"
    }
}
