// Stand-ins for renamed media-player internals (app/util2/AdLog's caption SEI reader): a byte array read
// from a position up to a limit, and the player's warning log.
package mediautil

import android.util.Log

class ParsableByteArray(@JvmField val data: ByteArray, val limit: Int = data.size) {
    var position = 0
        private set

    fun bytesLeft(): Int = limit - position

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()
}

object LogUtil {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
