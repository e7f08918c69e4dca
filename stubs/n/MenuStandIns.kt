// Stand-ins for androidx appcompat's renamed menu builder and menu presenter callback, named by
// app/media/CodecAdapterFactory.
package n

/**
 * Empty, unlike appcompat's MenuBuilder.
 */
open class l_2

interface w_2 {
    fun b(menu: l_2, allMenusAreClosing: Boolean)

    fun m(subMenu: l_2): Boolean
}
