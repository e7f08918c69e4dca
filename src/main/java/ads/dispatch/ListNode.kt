package ads.dispatch

/** One listener of a ListenerList and the link to the next. */
class ListNode(@JvmField val value: Any, @JvmField var next: ListNode?)
