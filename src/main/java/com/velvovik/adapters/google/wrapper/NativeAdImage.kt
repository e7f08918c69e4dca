/*
 * Adapts a drawable and a uri, either of which may be null, to NativeAd.Image. Scale is always
 * 1.0.
 */
package com.velvovik.adapters.google.wrapper

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd

/** A native ad's image, by drawable and uri, as Google's native mapper takes it. */
internal class NativeAdImage(private val image: Drawable?, private val imageUri: Uri?) : NativeAd.Image() {
    override fun getDrawable(): Drawable? = image

    override fun getUri(): Uri? = imageUri

    override fun getScale(): Double = 1.0
}
