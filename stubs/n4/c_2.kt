// Stand-in for androidx ProfileInstaller's renamed diagnostics callback, named by app/media/CodecAdapterFactory and
// app/compat/TypedHolder.
package n4

interface c_2 {
    fun i()

    fun j(resultCode: Int, obj: Any?)
}
