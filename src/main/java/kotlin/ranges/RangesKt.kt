/*
 * Clamps numbers into ranges and builds or reverses ranges and progressions. For example, a(150.0)
 * gives 100.0 and a(-5.0) gives 0.0.
 */
@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

fun a(value: Double): Double {
    return value.coerceIn(0.0, 100.0)
}

fun b(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

fun c(value: Float): ClosedFloatingPointRange<Float> {
    return 0f.rangeTo(value)
}

fun d(range: IntRange): IntProgression {
    return range.reversed()
}

fun e(range: IntRange, step: Int): IntProgression {
    return range.step(step)
}
