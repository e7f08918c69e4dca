/*
 * Wrappers over Kotlin sequence operations: generating, joining, finding a minimum, running folds
 * and zipping. Sequences are lazy, so most of these only build a pipeline. The work happens when
 * the result is iterated.
 */
@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

import iteration.SourceSequence
import kotlin.text.b_2
import yads.xu0

/**
 * The seed is the first element, and the sequence ends at the first null returned by nextFunction.
 */
fun q(seed: b_2, nextFunction: (b_2) -> b_2?): Sequence<b_2> {
    return generateSequence(seed, nextFunction)
}

fun r(sequence: Sequence<Any?>, separator: String, transform: xu0, defaultMask: Int): String {
    // each set bit of defaultMask selects the declared default of that parameter
    return sequence.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator,
        limit = if ((defaultMask and 8) != 0) -1 else 0,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

fun s(sequence: SourceSequence, comparator: Comparator<in Any?>): Any? {
    return sequence.minWithOrNull(comparator)
}

/**
 * The first emitted pair is initial itself, so n items yield n + 1 pairs.
 */
fun <T, A, B> t(sequence: Sequence<T>, initial: Pair<A, B>, operation: (Pair<A, B>, T) -> Pair<A, B>): Sequence<Pair<A, B>> {
    return sequence.runningFold(initial, operation)
}

fun u(sequence: SourceSequence, other: Sequence<Any?>): Sequence<*> {
    return sequence.zip(other)
}
