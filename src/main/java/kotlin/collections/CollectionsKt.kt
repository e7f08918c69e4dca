/*
 * Wrappers over Kotlin collection extensions for bulk adding, predicate tests, reversed views,
 * binary search, joining to text, mapping, difference, random picks and in-place removal. Where a
 * defaultMask is present, its bits swap single arguments for library defaults. The functions keep
 * no state of their own. Those given a mutable collection change it in place.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import com.inmobi.media.U2
import filters.RemovePredicate
import kotlin.random.Random
import kotlinx.datetime.internal.format.parser.`StringSetParserOperation$special$$inlined$binarySearchBy$default$1`

fun <T> c(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

fun <T> d(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}

fun <T> e(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.addAll(elements)
}

/**
 * Returns true for an empty collection, since no element fails the predicate.
 */
fun <T> f(collection: Collection<T>, predicate: (T) -> Boolean): Boolean {
    return collection.all(predicate)
}

/**
 * Returns a live view, not a copy. Index 0 of the view is the last element of list, and later
 * changes to list show through it.
 */
fun <T> g(list: ArrayList<T>): List<T> {
    return list.asReversed()
}

/**
 * Searches only indices 0 until toIndex, which must already be sorted in the order comparison
 * expects. A hit returns its index. A miss returns -(insertion point) - 1, so a key that belongs
 * at index 2 gives -3.
 */
fun h(list: List<Any?>, toIndex: Int, comparison: `StringSetParserOperation$special$$inlined$binarySearchBy$default$1`): Int {
    return list.binarySearch(0, toIndex, comparison)
}

/**
 * The list must already be sorted ascending. In this search, null counts as smaller than any
 * non-null value.
 */
fun <T : Comparable<T>> i(list: List<T?>, element: T?): Int {
    return list.binarySearch(element)
}

/**
 * Returns a new list without the last element. An empty list gives an empty list rather than an
 * error.
 */
fun <T> j(list: List<T>): List<T> {
    return list.dropLast(1)
}

fun k(list: List<Any?>, element: U2): Int {
    return list.indexOf(element)
}

/**
 * Here the mask bits sit one place higher than in m, because buffer takes the first slot: 2
 * separator, 4 prefix, 8 postfix, 16 limit, 64 transform. The same buffer is returned after
 * appending.
 */
fun <T> l(elements: Iterable<T>, buffer: StringBuilder, separator: String, prefix: String, postfix: String, transform: ((T) -> CharSequence)?, defaultMask: Int): Appendable {
    // each set bit of defaultMask selects the declared default of that parameter
    return elements.joinTo(
        buffer,
        if ((defaultMask and 2) != 0) ", " else separator,
        if ((defaultMask and 4) != 0) "" else prefix,
        if ((defaultMask and 8) != 0) "" else postfix,
        if ((defaultMask and 16) != 0) -1 else 0,
        "...",
        if ((defaultMask and 64) != 0) null else transform
    )
}

fun <T> m(elements: Iterable<T>, separator: String, prefix: String, postfix: String, transform: ((T) -> CharSequence)?, defaultMask: Int): String {
    // each set bit of defaultMask selects the declared default of that parameter
    return elements.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        if ((defaultMask and 2) != 0) "" else prefix,
        if ((defaultMask and 4) != 0) "" else postfix,
        if ((defaultMask and 8) != 0) -1 else 0,
        "...",
        if ((defaultMask and 32) != 0) null else transform
    )
}

/**
 * Always returns a new list of the same size as collection, in iteration order.
 */
fun <T, R> n(collection: Collection<T>, transform: (T) -> R): List<R> {
    return collection.map(transform)
}

/**
 * Drops every occurrence of any value contained in elements. All other elements keep their order.
 */
fun <T> o(list: List<T>, elements: Set<T>): List<T> {
    return list.minus(elements)
}

/**
 * Throws NoSuchElementException on an empty collection.
 */
fun <T> p(collection: Collection<T>, random: Random.Default): T {
    return collection.random(random)
}

fun q(elements: MutableIterable<Any?>, predicate: RemovePredicate) {
    elements.removeAll(predicate)
}

/**
 * The Boolean result of removeAll is discarded, so the caller cannot tell whether anything was
 * removed.
 */
fun <T> r(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Keeps only the elements the predicate accepts and removes the rest in place.
 */
fun <T> s(set: java.util.AbstractSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

fun t(list: ArrayList<Byte>) {
    list.toByteArray()
}
