/*
 * Logs an error as its text followed by the throwable's stack trace, through AdLog, so it prints
 * only when the level passes AdLog's threshold.
 */
package logging

import android.util.Log
import com.velvovik.mediation.MediationLogger

/** The SDK's error log under the name net/fendabex/Http1Codec calls: the text, then the stack trace, in the SDK log. */
object LinkOpener {
    @JvmStatic
    fun logThrowable(throwable: Throwable, text: String, logger: MediationLogger, level: Int) =
        AdLog.log(logger, text + Log.getStackTraceString(throwable), level)
}
