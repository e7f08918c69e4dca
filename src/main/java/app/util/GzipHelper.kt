/*
 * Compresses a byte array with gzip in memory.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Gzip compression of request bodies. */
object GzipHelper {
    @JvmStatic
    fun gzip(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream(bytes.size / 2 + 32)
        // use closes the stream, which writes the gzip trailer, so the bytes read afterwards are
        // complete.
        GZIPOutputStream(out).use { it.write(bytes) }
        return out.toByteArray()
    }
}
