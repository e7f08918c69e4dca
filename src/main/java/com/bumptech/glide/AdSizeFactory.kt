package com.bumptech.glide

import ads.AdSize

/** Sizes of native ad templates. (SDK helper, not part of Glide.) */
object AdSizeFactory {
    /** A template size of the dimensions in dp. */
    @JvmStatic
    fun create(width: Int, height: Int): AdSize = AdSize(width, height, 3)
}
