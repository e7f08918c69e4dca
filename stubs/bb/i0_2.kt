// Stand-in for an immutable-list factory (renamed Guava ImmutableList.of) named by app/tasks/ClickHandler.
package bb

object i0_2 {
    @JvmStatic
    fun <E> s(element: E): List<E> = listOf(element)
}
