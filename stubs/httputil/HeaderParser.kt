// Stand-in for a renamed okhttp internal (app/util2/AdLog.parseCacheControl): a directive's seconds.
package httputil

object HeaderParser {
    /** The seconds in value, capped at Int.MAX_VALUE; a negative number gives 0, no number ifNone. */
    @JvmStatic
    fun parseSeconds(value: String?, ifNone: Int): Int {
        val seconds = value?.toLongOrNull() ?: return ifNone
        return seconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}
