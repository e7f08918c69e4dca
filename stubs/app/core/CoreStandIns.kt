// Stand-ins for renamed library internals (named by app/wrapper/MultiPurposeHolder): a back-press handler, a factory of one value, and a tuple of
// up to seven parts (create, closeMraidAd).
package app.core

interface BackPressHandler

interface ValueFactory {
    fun create(): Any
}

class ObjectTuple(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
    @JvmField val fifth: Any?, @JvmField val sixth: Any?, @JvmField val seventh: Any?
)
