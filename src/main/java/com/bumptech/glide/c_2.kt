package com.bumptech.glide

import urls.UrlBuilder

/** URL helpers of the SDK, under the name its callers use. (SDK helper, not part of Glide.) */
object c_2 {
    /** Appends path segments, each split at '/', to the URL being built. */
    @JvmStatic
    fun b(builder: UrlBuilder, vararg segments: String): UrlBuilder {
        for (segment in segments) builder.segments.addAll(segment.split('/').filter { it.isNotEmpty() })
        return builder
    }
}
