// Stand-in for renamed okhttp utilities (net/fendabex/Http1Codec): a quiet socket close (the served okhttp's)
// and a response's declared length.
package httputil

import li.Response2
import okhttp3.internal.closeQuietly
import java.net.Socket

object HttpUtil {
    @JvmStatic
    fun closeQuietly(socket: Socket) = socket.closeQuietly()

    /** The Content-Length header's value, -1 when absent. */
    @JvmStatic
    fun contentLengthOf(response: Response2): Long = response.response.header("Content-Length")?.toLongOrNull() ?: -1L
}
