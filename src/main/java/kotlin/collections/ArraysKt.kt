/*
 * Thin wrappers over Kotlin standard-library array operations: copying ranges between arrays,
 * filling, filtering out nulls, searching, joining to text and sorting. Several take a defaultMask
 * integer. When one of its bits is set, the matching argument is replaced with the library's own
 * default before the call, as in the sibling files. The functions share no state and need no call
 * order. Each result or side effect comes straight from the wrapped library call.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import com.chartboost.sdk.impl.q6_2
import java.io.Serializable
import kotlin.reflect.jvm.internal.`JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
import kotlinx.coroutines.internal.Symbol

/**
 * Copies source[startIndex until endIndex] into destination, starting at destinationOffset.
 * copyInto throws IndexOutOfBoundsException if either range falls outside its array, for example
 * when 4 elements are copied to offset 8 of a 10-element destination.
 */
fun j(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Always writes from offset 0 of destination. endIndex is exclusive, so startIndex 2 and endIndex
 * 5 copy three chars into destination[0..2].
 */
fun k(source: CharArray, destination: CharArray, startIndex: Int, endIndex: Int) {
  source.copyInto(destination = destination, destinationOffset = 0, startIndex = startIndex, endIndex = endIndex)
}

fun l(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * The source is only read (out T), so it may hold a subtype of T, while destination must accept T.
 */
fun <T> m(source: Array<out T>, destinationOffset: Int, destination: Array<T>, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun n(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Bit 4 resets startIndex to 0 and bit 8 resets endIndex to source.size. With defaultMask 12 the
 * whole source is copied to the front of destination, whatever the two indices hold. With 0, both
 * indices are used as passed.
 */
fun o(startIndex: Int, endIndex: Int, defaultMask: Int, source: ByteArray, destination: ByteArray) {
  // each set bit of defaultMask selects the declared default of that parameter
  source.copyInto(
    destination = destination,
    destinationOffset = 0,
    startIndex = if ((defaultMask and 4) != 0) 0 else startIndex,
    endIndex = if ((defaultMask and 8) != 0) source.size else endIndex
  )
}

/**
 * Only endIndex can be defaulted here (bit 8), because the start and the destination offset are
 * fixed at 0. So endIndex 3 copies source[0..2].
 */
fun p(endIndex: Int, defaultMask: Int, source: IntArray, destination: IntArray) {
    // each set bit of defaultMask selects the declared default of that parameter
    source.copyInto(destination = destination, destinationOffset = 0, startIndex = 0, endIndex = if ((defaultMask and 8) != 0) source.size else endIndex)
}

fun <T> q(source: Array<out T>, endIndex: Int, defaultMask: Int, destination: Array<T>) {
    // each set bit of defaultMask selects the declared default of that parameter
    source.copyInto(destination = destination, destinationOffset = 0, startIndex = 0, endIndex = if ((defaultMask and 8) != 0) source.size else endIndex)
}

/**
 * Overwrites every slot with element; an empty array is left unchanged.
 */
fun r(element: Int, array: IntArray) {
    array.fill(element)
}

/**
 * Every slot receives a reference to the same Symbol instance.
 */
fun s(array: Array<Any?>, element: Symbol) {
    array.fill(element)
}

/**
 * Appends the non-null elements in array order after whatever destination already holds. It
 * returns that same destination object.
 */
fun <T : Any> t(array: Array<out T?>, destination: ArrayList<in T>): MutableCollection<in T> {
    return array.filterNotNullTo(destination)
}

/**
 * Compares with equals() and returns the first matching index, or -1 when nothing matches.
 */
fun u(array: Array<out Any?>, element: Serializable): Int {
    return array.indexOf(element)
}

/**
 * Appends to buffer instead of returning text. Elements a and b add "<a, b>" using the default ",
 * " separator. With a null transform, each element is written in its own string form.
 */
fun v(array: Array<out Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Puts each element on its own line with no prefix or postfix. Limit -1 means no truncation, so
 * "..." never appears.
 */
fun w(array: Array<out Any?>): String {
    return array.joinToString("\n", "", "", -1, "...", null)
}

/**
 * Bits 1, 2, 4, 8 and 32 default the separator, prefix, postfix, limit and transform in that
 * order. For example, mask 9 with prefix "[" and postfix "]" turns bytes 1 and 2 into "[1, 2]".
 */
fun x(source: ByteArray, separator: String, prefix: String, postfix: String, limit: Int, transform: q6_2.j?, defaultMask: Int): String {
    // each set bit of defaultMask selects the declared default of that parameter
    return source.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        if ((defaultMask and 2) != 0) "" else prefix,
        if ((defaultMask and 4) != 0) "" else postfix,
        if ((defaultMask and 8) != 0) -1 else limit,
        "...",
        if ((defaultMask and 32) != 0) null else transform
    )
}

/**
 * No limit argument is taken here. Bit 8 selects -1 (no truncation); otherwise a limit of 0 is
 * passed.
 */
fun y(array: Array<out Any?>, separator: String, prefix: String, postfix: String, transform: ((Any?) -> CharSequence)?, defaultMask: Int): String {
    // each set bit of defaultMask selects the declared default of that parameter
    return array.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        if ((defaultMask and 2) != 0) "" else prefix,
        if ((defaultMask and 4) != 0) "" else postfix,
        if ((defaultMask and 8) != 0) -1 else 0,
        "...",
        if ((defaultMask and 32) != 0) null else transform
    )
}

/**
 * Returns a new list and leaves the array's order untouched. The sort is stable, so elements the
 * comparator treats as equal keep their array order.
 */
fun z(array: Array<out Any?>, comparator: `JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`): List<Any?> {
    return array.sortedWith(comparator)
}
