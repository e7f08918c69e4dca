// Stand-ins for renamed media-player internals (named by app/wrapper/MultiPurposeHolder): a node of a linked list (moveToHead), and the packed
// capabilities of a renderer (getFormatSupport): the support flags or-ed together.
package app.player

class ListNode(@JvmField val value: Any?, @JvmField var next: ListNode?, @Suppress("unused") flag: Boolean, @Suppress("unused") kind: Int)

object RendererSupport {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareSupport: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareSupport
}
