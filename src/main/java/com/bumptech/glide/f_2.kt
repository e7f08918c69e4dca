package com.bumptech.glide

import java.nio.charset.Charset

/** Header helpers of the SDK, under the name its callers use. (SDK helper, not part of Glide.) */
object f_2 {
    /** The content-type parameter naming the charset. */
    @JvmStatic
    fun t(charset: Charset): Map.Entry<String, String> = java.util.AbstractMap.SimpleEntry("charset", charset.name())
}
