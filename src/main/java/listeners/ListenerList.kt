/*
 * Holds listeners in a singly linked chain of ListNode. add and remove lock on the list, and
 * runAll detaches the whole chain under that lock before running it. The id and once values are
 * only stored here.
 */
package listeners

import ads.dispatch.ListNode

/**
 * A list of listeners walked from head along next links; a listener added twice is kept once.
 * The owner's id and whether one call is enough come from the creator.
 */
class ListenerList(val id: Int, val once: Boolean) {
    @Volatile
    var head: ListNode? = null
        private set

    @Synchronized
    fun add(listener: Any) {
        var node = head
        while (node != null) {
            // Duplicates are found by identity, so two equal but distinct objects are both kept.
            if (node.value === listener) return
            node = node.next
        }
        // New listeners go in front, so runAll calls the newest first.
        head = ListNode(listener, head)
    }

    /** Runs every listener that is a Runnable, once: the list is emptied first. */
    fun runAll() {
        // Listeners run outside the lock, and any listener added during the run waits for the next
        // runAll. Entries that are not Runnable are dropped along with the rest.
        var node = synchronized(this) { head.also { head = null } }
        while (node != null) {
            (node.value as? Runnable)?.run()
            node = node.next
        }
    }

    @Synchronized
    fun remove(listener: Any) {

        var previous: ListNode? = null
        var node = head
        while (node != null) {
            if (node.value === listener) {
                // Unlinking the first node moves head; any other node is bypassed by relinking its
                // predecessor.
                if (previous == null) head = node.next else previous.next = node.next
                return
            }
            previous = node
            node = node.next
        }
    }
}
