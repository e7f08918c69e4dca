// Stand-ins for the ironSource Ad Quality SDK's rule interpreter and SDK-probe types (not served), named by the
// first-commit files of this package. Plain: a typed rule gives its value, a result says whether it ends a chain,
// a probe's provider only holds its name.
// The decoder-state holders keep the fields the files' decoders use; their helpers do not decode (they hand
// their input back unchanged), and StringEncoder.encode returns its input.
package com.ironsource.adqualitysdk.sdk.handler

/** One step of a rule chain; its operation is called `handle` and implemented under `handle` or `process`. */
abstract class BaseProcessor {
    open fun handle(sink: ActionSink, context: Context2): ProcessResult = process(sink, context)

    open fun process(sink: ActionSink, context: Context2): ProcessResult =
        throw UnsupportedOperationException("${javaClass.name} implements neither handle nor process")
}

/** A rule; callers run it as `handle` or `apply`, and it is implemented as `evaluate`. */
abstract class BaseRule(@JvmField val tag: Tag) {
    fun handle(sink: ActionSink, context: Context2): ProcessResult = evaluate(sink, context)

    fun apply(sink: ActionSink, context: Context2): ProcessResult = evaluate(sink, context)

    abstract fun evaluate(sink: ActionSink, context: Context2): ProcessResult
}

/** A rule over one value, which it holds; evaluating it gives an ordinary result. */
open class TypedRule<T>(@JvmField val value: T, tag: Tag) : BaseRule(tag) {
    override fun evaluate(sink: ActionSink, context: Context2) = ProcessResult(value)

    override fun toString() = value.toString()
}

class Tag private constructor(@JvmField val name: String, @JvmField val id: Int) {
    companion object {
        @JvmStatic
        fun of(name: String, id: Int) = Tag(name, id)
    }
}

/** What a rule gives back: its value, and whether it returns, breaks or continues (an ordinary result: none). */
class ProcessResult @JvmOverloads constructor(@JvmField val value: Any?, @JvmField val flow: Flow = Flow.NONE) {
    enum class Flow { NONE, RETURN, BREAK, CONTINUE }

    fun isReturn() = flow == Flow.RETURN

    fun isBreak() = flow == Flow.BREAK

    fun isContinue() = flow == Flow.CONTINUE
}

/** Collects what the rules report, passing it on to the sink it wraps. */
class ActionSink(@JvmField val parent: ActionSink?) {
    @JvmField
    val reported = mutableListOf<Any?>()

    fun report(items: List<*>) {
        reported.addAll(items)
        parent?.report(items)
    }
}

class Context2

interface NamedItem {
    fun getKey(): Any?
}

interface ItemHolder {
    fun getItem(): NamedItem?
}

object StringEncoder {
    @JvmStatic
    fun encode(value: String?): String? = value
}

/** Finds one SDK: its name, version, a class that is there when the SDK is, and a provider for it. */
abstract class BaseProvider {
    abstract fun getName(): String

    abstract fun getVersion(): String

    abstract fun getTargetClass(): Class<*>

    abstract fun createProvider(): Provider
}

open class Provider(@JvmField val name: String?)

class ClassProvider(name: String?) : Provider(name)

class ClassNameProvider(name: String?) : Provider(name)

class FallbackClassProvider(name: String?) : Provider(name)

open class StringProvider(name: String?) : Provider(name) {
    class ExtendedStringProvider(name: String?) : StringProvider(name)
}

/** Whether the SDK this package belongs to is in the app: the stand-in SDK is not. */
object Prode {
    @JvmStatic
    fun isPresent() = false
}

object JsonKeys {
    const val COM_KEY = "com"
}

object Logger {
    @JvmStatic
    fun logException(tag: String?, message: String?, error: Throwable?) {
        android.util.Log.w(tag, message, error)
    }
}

object XorDecoderState {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var offset = 0

    @JvmStatic
    fun prepare(seed: Long, chars: CharArray, key: Int): CharArray = chars
}

object BlockDecoderState {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var left = 0
    @JvmField var right = 0

    @JvmStatic
    fun prepareKeys(keys: IntArray) = Unit

    @JvmStatic
    fun feistel(value: Int) = value
}

object XorCipherState {
    @JvmField val lock = Any()
    @JvmField var index = 0
}

object BlockCipherState {
    @JvmField val lock = Any()
    @JvmField var index = 0
}

object TeaDecoderState {
    @JvmField val lock = Any()
    @JvmField var index = 0
}

object StreamCipherState {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var lastKey = 0.toChar()
}

object TableDecoderState {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var length = 0
}

object ByteCipherState {
    @JvmField val lock = Any()
    @JvmField var position = 0
    @JvmField var mask = 0
    @JvmField var current = 0.toChar()
    @JvmField var previous = 0.toChar()
    @JvmField var count = 0
}

object DecoderState {
    @JvmField val lock = Any()
    @JvmField var position = 0
}
