// Stand-in for a renamed supplier interface, named by app/media/CodecAdapterFactory.
package v6

interface a_2 {
    fun h(): Any
}
