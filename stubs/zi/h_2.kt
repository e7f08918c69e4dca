// Stand-in for okio's renamed Buffer, named by app/media/CodecAdapterFactory: handed on to the served okio.Buffer
// (s writes a byte, B a UTF-8 string, c is the size).
package zi

class h_2 {
    /**
     * Unlike okio's own Buffer, which is both a Sink and a Source, h_2 only wraps one and is
     * neither.
     */
    private val buffer = okio.Buffer()

    val c: Long get() = buffer.size

    fun s(byte: Int): h_2 = apply { buffer.writeByte(byte) }

    fun B(text: String): h_2 = apply { buffer.writeUtf8(text) }

    fun readByteArray(byteCount: Long): ByteArray = buffer.readByteArray(byteCount)
}
