// Stand-in for R8's outlined string building that app/util2/AdLog calls: a prefix, the value, a suffix.
package text

object StringBuilderHelper {
    @JvmStatic
    fun describeClass(type: Class<*>, prefix: String): String = prefix + type

    @JvmStatic
    fun describeMillis(millis: Int, prefix: String, suffix: String): String = prefix + millis + suffix
}
