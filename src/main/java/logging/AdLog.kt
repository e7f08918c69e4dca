/*
 * Checks and prints SDK log lines: a level passes when it is at or above AdServices.logLevel, and
 * lines that pass go to Log.println under one fixed tag. The alias methods and the two extensions
 * forward to the same pair of calls.
 */
package logging

import android.util.Log
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationLogger

/**
 * The SDK log: one shared tag, each line prefixed by the logger's own tag. isEnabled and
 * logMessage are the names the callers of the app.util2.AdLog helpers use for the same calls.
 */
object AdLog {
    @JvmStatic
    fun isLoggable(logger: MediationLogger, level: Int): Boolean = level >= AdServices.logLevel

    @JvmStatic
    fun log(logger: MediationLogger, message: String, level: Int) {
        // Each line reads "<logTag> > <message>" under the tag CAS.AI.
        if (isLoggable(logger, level)) Log.println(level, "CAS.AI", logger.logTag + " > " + message)
    }

    @JvmStatic
    fun isEnabled(logger: MediationLogger, level: Int): Boolean = isLoggable(logger, level)

    @JvmStatic
    fun logMessage(logger: MediationLogger, message: String, level: Int) = log(logger, message, level)
}

fun MediationLogger.isLoggable(level: Int): Boolean = AdLog.isLoggable(this, level)

fun MediationLogger.logMessage(message: String, level: Int) = AdLog.log(this, message, level)
