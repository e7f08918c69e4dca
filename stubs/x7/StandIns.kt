// Stand-ins for renamed library interfaces, named by app/media/CodecAdapterFactory (a_2, a marker) and
// media/codec/MediaSupport (a value mapping).
package x7

interface a_2

interface ConfigSupport {
    fun passThrough(value: Long): Long
}
