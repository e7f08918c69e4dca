/*
 * A FrameLayout that owns one renderer and twelve nullable asset-view slots. Either the app
 * assigns the slots from its own layout, or setAdTemplateSize fills six of them from the SDK
 * template inflated into the renderer's container. On each attach the view hands itself to the
 * renderer for tracking.
 */
package com.velvovik.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ads.AdSize
import com.pro.best.active.group.app.R
import com.velvovik.internal.content.nativead.NativeAdRenderer

/**
 * The view a native ad renders into: the app sets the asset views it laid out, and the renderer
 * fills them. The ad is tracked once the view is attached.
 */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * One renderer per view, built with the view's context; its container is where the template
     * goes.
     */
    @JvmField
    val renderer = NativeAdRenderer(context)

    /**
     * Each slot stays null until the app or setAdTemplateSize assigns it; clickableViews skips
     * null slots.
     */
    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var advertiserView: TextView? = null
    var storeView: TextView? = null
    var priceView: TextView? = null
    var adLabelView: TextView? = null
    var reviewCountView: TextView? = null
    var iconView: ImageView? = null
    var mediaView: ViewGroup? = null
    var adChoicesView: ViewGroup? = null
    var starRatingView: View? = null

    /** The asset views a click on counts as an ad click. */
    val clickableViews: MutableList<View>
        get() = listOfNotNull(headlineView, bodyView, callToActionView, iconView, mediaView).toMutableList()

    /** Lays out the SDK's template of the asset views in the renderer's container, for an ad of the size. */
    fun setAdTemplateSize(size: AdSize) {
        renderer.adSize = size
        // With a non-null root, inflate attaches the template to the container and returns the
        // container, so the lookups below search the whole container.
        val template = LayoutInflater.from(context).inflate(R.layout.cas_native_template, renderer.container)
        // Only six slots are set here; advertiser, store, price and the other slots keep whatever
        // they held.
        headlineView = template.findViewById(R.id.cas_native_headline)
        bodyView = template.findViewById(R.id.cas_native_body)
        callToActionView = template.findViewById(R.id.cas_native_call_to_action)
        iconView = template.findViewById(R.id.cas_native_icon)
        mediaView = template.findViewById(R.id.cas_native_media)
        adChoicesView = template.findViewById(R.id.cas_native_ad_choices)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and attached again is handed to the
        // renderer again.
        renderer.trackView(this)
    }
}
