/*
 * Holds a banner size in dp with a kind code, converts it to screen pixels, and matches it against
 * the fixed standard sizes kept in the companion.
 */
package ads

import android.content.Context

/**
 * A banner size in dp. type 0 is fixed, 1 adaptive, 2 inline (its height is the maximum).
 */
class AdSize(@JvmField val width: Int, @JvmField val height: Int, @JvmField val type: Int) {

    val isAdaptive: Boolean
        get() = type == 1

    val isFixed: Boolean
        get() = type == 0

    // A smart banner is an adaptive banner that spans the screen width.
    val isSmartBanner: Boolean
        get() = type == 1 && width <= 0

    fun isInline(): Boolean = type == 2

    /**
     * Rounds to the nearest pixel: 50 dp at density 1.75 is 87.5, and adding 0.5 makes it 88.
     */
    fun getWidthInPixels(context: Context): Int = (width * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The standard size with these dimensions, or null for any other size. */
    fun toStandardSize(): AdSize? = arrayOf(BANNER, LEADERBOARD, MEDIUM_RECTANGLE)
        .firstOrNull { it.width == width && it.height == height }

    /**
     * Type counts here, so NATIVE_TEMPLATE differs from MEDIUM_RECTANGLE although both are
     * 300x250. toString ignores type and prints both as "300x250".
     */
    override fun equals(other: Any?): Boolean =
        other is AdSize && other.width == width && other.height == height && other.type == type

    /**
     * Uses the same three fields as equals, so equal sizes hash alike.
     */
    override fun hashCode(): Int = (width * 31 + height) * 31 + type

    override fun toString(): String = "${width}x$height"

    companion object {
        @JvmField val BANNER = AdSize(320, 50, 0)
        @JvmField val LEADERBOARD = AdSize(728, 90, 0)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250, 0)
        @JvmField val NATIVE_TEMPLATE = AdSize(300, 250, 3)
    }
}
