/*
 * Wrappers over Kotlin string and character-sequence extensions: comparison, searching, splitting,
 * padding, trimming, substring extraction, prefix and suffix tests, and UTF-8 conversion between
 * strings and bytes. Several fix a literal argument, such as a pad character, a prefix or a
 * delimiter, so callers pass only the varying text. Where a defaultMask is taken, its set bits
 * restore library defaults for single arguments. The functions keep no state.
 */
@file:JvmName("StringsKt")
@file:JvmMultifileClass

package kotlin.text

import java.io.IOException
import java.nio.charset.CharacterCodingException
import labels.LabelText

/**
 * Two nulls compare equal, and a null never equals a non-null string. Case is ignored, so "ABC"
 * matches "abc".
 */
fun A(text: String?, other: String?): Boolean {
    return text.equals(other, true)
}

fun B(text: String?, other: String?): Boolean {
    return text.equals(other)
}

/**
 * For an empty string this is the empty range 0..-1.
 */
fun C(text: String): IntRange {
    return text.indices
}

/**
 * Returns the third character, or null when sequence has fewer than three.
 */
fun D(sequence: CharSequence): Char? {
    return sequence.getOrNull(2)
}

fun E(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    // each set bit of defaultMask selects the declared default of that parameter
    return sequence.indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex, false)
}

fun F(string: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int {
    // each set bit of defaultMask selects the declared default of that parameter
    return sequence.indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex, false)
}

fun G(sequence: CharSequence, chars: CharArray, startIndex: Int): Int {
    return sequence.indexOfAny(chars, startIndex)
}

/**
 * Searches backward from startIndex. Bit 2 starts the search at the last index, so "a.b.c"
 * searched for '.' gives 3.
 */
fun H(text: String, char: Char, startIndex: Int, defaultMask: Int): Int {
    // each set bit of defaultMask selects the declared default of that parameter
    return text.lastIndexOf(char, if ((defaultMask and 2) != 0) text.lastIndex else startIndex, false)
}

fun I(string: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int {
    // each set bit of defaultMask selects the declared default of that parameter
    return sequence.lastIndexOf(string, if ((defaultMask and 2) != 0) sequence.lastIndex else startIndex, false)
}

fun J(text: String): Sequence<String> {
    return text.lineSequence()
}

/**
 * Splits on \r\n, \n and \r, so "a\n" gives ["a", ""].
 */
fun K(text: String): List<String> {
    return text.lines()
}

/**
 * Left-pads with zeros up to length and returns longer text unchanged. L(4, "7") is "0007" and
 * L(2, "123") is "123".
 */
fun L(length: Int, text: String): String {
    return text.padStart(length, '0')
}

fun M(text: String): String {
    return text.prependIndent("    ")
}

/**
 * Compares length characters of text from thisOffset, ignoring case, with the start of "Infinity".
 * A length above 8 can never match.
 */
fun N(thisOffset: Int, length: Int, text: String): Boolean {
    return text.regionMatches(thisOffset, "Infinity", 0, length, true)
}

fun O(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: String): Boolean {
    return text.regionMatches(thisOffset, other, otherOffset, length)
}

fun P(text: String, prefix: String): String {
    return text.removePrefix(prefix)
}

/**
 * Removes characters from index 1 up to endIndex (exclusive) and keeps the first character.
 * "abcdef" with endIndex 3 gives "adef"; an endIndex below 1 throws.
 */
fun Q(endIndex: Int, text: String): CharSequence {
    return (text as CharSequence).removeRange(1, endIndex)
}

fun R(text: String, suffix: String): String {
    return text.removeSuffix(suffix)
}

/**
 * Strips one quote from each end only when both ends have one, so a string with just a leading
 * quote is returned unchanged.
 */
fun S(text: String): String {
    return text.removeSurrounding("\"")
}

/**
 * A negative count throws IllegalArgumentException; count 0 gives an empty string.
 */
fun T(count: Int, text: String): String {
    return text.repeat(count)
}

fun U(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue, false)
}

fun V(oldChar: Char, text: String, newChar: Char): String {
    return text.replace(oldChar, newChar)
}

fun W(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue)
}

fun X(text: String): CharSequence {
    return (text as CharSequence).reversed()
}

/**
 * Throws when text is empty or has more than one character.
 */
fun Y(text: String): Char {
    return text.single()
}

fun Z(sequence: CharSequence, vararg delimiters: Char): List<String> {
    return sequence.split(*delimiters)
}

/**
 * Bit 4 resets limit to 0, which means no limit. With limit 2, "a,b,c" split on "," gives ["a",
 * "b,c"].
 */
fun a0(text: String, limit: Int, defaultMask: Int, vararg delimiters: String): List<String> {
    // each set bit of defaultMask selects the declared default of that parameter
    return text.split(*delimiters, ignoreCase = false, limit = if ((defaultMask and 4) != 0) 0 else limit)
}

/**
 * Checks case-insensitively for the literal at startIndex, so "; Boundary=x" matches from index 2.
 */
fun b0(startIndex: Int, text: String): Boolean {
    return (text as CharSequence).startsWith("boundary=", startIndex, true)
}

fun c0(startIndex: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, startIndex, true)
}

fun d0(text: String, prefix: String): Boolean {
    return (text as CharSequence).startsWith(prefix, true)
}

fun e0(text: String, prefix: String): Boolean {
    return text.startsWith(prefix, true)
}

fun f0(startIndex: Int, prefix: String, sequence: CharSequence): Boolean {
    return sequence.startsWith(prefix, startIndex)
}

fun g0(startIndex: Int, text: String, prefix: String): Boolean {
    return text.startsWith(prefix, startIndex)
}

fun h0(text: String, prefix: Char): Boolean {
    return text.startsWith(prefix)
}

fun i0(text: String, prefix: String): Boolean {
    return text.startsWith(prefix)
}

/**
 * Returns the text after the first newline, or an empty string when there is none.
 */
fun j0(text: String): String {
    return text.substringAfter('\n', "")
}

fun k0(text: String): String {
    return text.substringAfter(":", "")
}

/**
 * Returns the whole text when '$' is absent, unlike j0 and k0, which return an empty string.
 */
fun l0(text: String): String {
    return text.substringAfter('$')
}

/**
 * Appends each sequence in order; an IOException from the appendable reaches the caller.
 */
@Throws(IOException::class)
fun m(appendable: Appendable, vararg sequences: CharSequence) {
    appendable.append(*sequences)
}

fun m0(text: String, delimiter: String): String {
    return text.substringAfter(delimiter)
}

fun n(builder: StringBuilder, vararg strings: String) {
    builder.append(*strings)
}

/**
 * "a.tar.gz" gives "gz"; text without a dot gives an empty string.
 */
fun n0(text: String): String {
    return text.substringAfterLast('.', "")
}

/**
 * Upper-cases only the first character of a fixed literal and leaves the rest as it is.
 */
fun o(): String {
    return "yandex".capitalize()
}

fun o0(text: String, char: Char): String {
    return text.substringAfterLast(char)
}

/**
 * The last chunk may be shorter: "abcde" with size 2 gives ["ab", "cd", "e"]. Size must be
 * positive.
 */
fun p(size: Int, text: String): List<String> {
    return text.chunked(size)
}

fun p0(text: String, delimiter: String): String {
    return text.substringAfterLast(delimiter)
}

/**
 * Empties the builder in place; it stays usable for further appends.
 */
fun q(builder: StringBuilder) {
    builder.clear()
}

fun q0(text: String, delimiter: Char): String {
    return text.substringBefore(delimiter)
}

fun r(sequence: CharSequence, other: String, ignoreCase: Boolean): Boolean {
    return sequence.contains(other, ignoreCase)
}

fun r0(text: String, delimiter: String): String {
    return text.substringBefore(delimiter)
}

fun s(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char)
}

/**
 * Returns everything before the last dot, or an empty string when there is no dot; t0 does the
 * same with a String delimiter.
 */
fun s0(text: String): String {
    return text.substringBeforeLast('.', "")
}

fun t(sequence: CharSequence, other: String): Boolean {
    return sequence.contains(other)
}

fun t0(text: String): String {
    return text.substringBeforeLast(".", "")
}

/**
 * Decodes bytes[startIndex until endIndex] as UTF-8. Malformed input is replaced rather than
 * thrown, because throwOnInvalidSequence keeps its false default.
 */
@Throws(CharacterCodingException::class)
fun u(startIndex: Int, endIndex: Int, bytes: ByteArray): String {
    return bytes.decodeToString(startIndex, endIndex)
}

fun u0(text: String): String {
    // Drops the last '#' and everything after it; without '#' the whole text is returned.
    return text.substringBeforeLast('#')
}

/**
 * Encodes as UTF-8 and throws CharacterCodingException on an unpaired surrogate instead of
 * replacing it.
 */
fun v(text: String): ByteArray {
    return text.encodeToByteArray(throwOnInvalidSequence = true)
}

fun v0(text: String, delimiter: String): String {
    return text.substringBeforeLast(delimiter)
}

fun w(text: String, suffix: String): Boolean {
    return text.endsWith(suffix, true)
}

fun w0(text: String): CharSequence {
    return (text as CharSequence).trimEnd()
}

fun x(sequence: CharSequence, char: Char): Boolean {
    return sequence.endsWith(char)
}

/**
 * Removes leading whitespace up to and including '|' on each line. A blank first or last line is
 * dropped.
 */
fun x0(text: String): String {
    return text.trimMargin()
}

fun y(text: String, suffix: String): Boolean {
    return text.endsWith(suffix)
}

fun y0(text: String): CharSequence {
    return (text as CharSequence).trimStart()
}

fun z(label: LabelText): Boolean {
    return label.endsWith(":")
}
