/*
 * Pairs an integer code with a message, fills a null message from describe, and offers ready-made
 * instances for the common codes. Codes 7, 10, 11 and 13 have text in describe but no constant, so
 * callers build them with the constructor; MediationUtils does this for code 10.
 */
package errors

/**
 * The SDK's one error type: a code and a message. A null message takes the code's standard text;
 * the domain is the code.
 */
open class AdError(@JvmField val code: Int, message: String?) {

    /**
     * An error given only a message takes code 0, the internal-error code.
     */
    constructor(message: String?) : this(0, message)

    /**
     * Example: AdError(3, null) takes "No fill" and describes itself as "No fill (3)"; a message
     * that is given is kept, even when it is empty.
     */
    val message: String = message ?: describe(code)

    val domain: Int
        get() = code

    fun description(): String = "$message ($code)"

    override fun toString(): String = description()

    companion object {
        // equals is not overridden, so two errors with the same code are equal only when they are
        // the same instance; compare code instead.
        @JvmField val INTERNAL_ERROR = AdError(0, null)
        @JvmField val NO_CONNECTION = AdError(1, null)
        // An alias, not a new object: NETWORK_ERROR and NO_CONNECTION are the same instance.
        @JvmField val NETWORK_ERROR = NO_CONNECTION
        @JvmField val NOT_READY = AdError(2, null)
        @JvmField val NO_FILL = AdError(3, null)
        @JvmField val EXPIRED = AdError(4, null)
        @JvmField val INVALID_STATE = AdError(5, null)
        @JvmField val NOT_INITIALIZED = AdError(6, null)
        @JvmField val TIMEOUT = AdError(8, null)
        @JvmField val REACHED_CAP = AdError(9, null)
        @JvmField val ALREADY_SHOWING = AdError(12, null)

        /** Standard text of each code the SDK reports. */
        @JvmStatic
        fun describe(code: Int): String = when (code) {
            // Codes not listed fall to the default text; for example, code 42 gives "Error 42".
            0 -> "Internal error"
            1 -> "No internet connection"
            2 -> "Ad not ready"
            3 -> "No fill"
            4 -> "Ad expired"
            5 -> "Invalid state"
            6 -> "Not initialized"
            7 -> "Adapter not valid"
            8 -> "Timeout"
            9 -> "Reached cap"
            10 -> "Invalid configuration"
            11 -> "Interval not passed"
            12 -> "Another ad is showing"
            13 -> "Activity not found"
            else -> "Error $code"
        }
    }
}
