// Stand-in for a renamed okio internal that ads/dispatch/CallExchange names: the buffered form of a
// source (the stand-in keeps the source as it is).
package buffers

object BufferUtils {
    @JvmStatic
    fun buffer(source: Any?): Any? = source
}
