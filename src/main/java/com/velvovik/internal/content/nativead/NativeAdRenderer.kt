/*
 * Binds a MediationNativeAd into the NativeAdView that owns this renderer, using one FrameLayout
 * container placed inside that view. renderAd detaches the view last rendered for the previous
 * holder, then binds the new holder's ad. bindAd clears old click listeners, moves the container
 * into the view and fills each asset group in its own try block, so one failing group leaves the
 * others intact. It then tracks the view right away if it is attached. trackView runs once per
 * bind: it hands the view to the ad, records the view in the holder's viewRef, and reports expiry,
 * failure or rendering to the ad's listener.
 */
package com.velvovik.internal.content.nativead

import errors.AdError
import ads.AdSize
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import com.bumptech.glide.ViewParentUtils
import com.velvovik.internal.content.ContentException
import com.velvovik.mediation.MediationLogger
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import com.pro.best.active.group.app.R
import java.lang.ref.WeakReference
import logging.AdLog
import ui.NativeAssetBinder

class NativeAdRenderer(context: Context) : MediationLogger {

    /**
     * A single container is reused across binds. It is moved between parents rather than
     * recreated.
     */
    val container = FrameLayout(context)

    var holder: NativeAdHolder? = null
    /**
     * False means a bind is waiting to be tracked. bindAd sets it to false, and trackView sets it
     * back to true before any other check, so each bind is tracked at most once.
     */
    var tracked = true
    var adSize: AdSize? = null
    var ad: MediationNativeAd? = null

    /**
     * A WRAP_CONTENT dimension becomes adSize's pixel size when adSize is set, and stays
     * WRAP_CONTENT otherwise. Any other value, fixed pixel sizes included, becomes MATCH_PARENT.
     * Null params give MATCH_PARENT on both axes.
     */
    fun createLayoutParams(layoutParams: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        val adWidth: Int
        val adHeight: Int
        if (layoutParams != null) {
            val width = if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                adSize?.let {
                    it.getWidthInPixels(container.context)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }

            adHeight = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                adSize?.let {
                    it.getHeightInPixels(container.context)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            adWidth = width
        } else {
            adWidth = ViewGroup.LayoutParams.MATCH_PARENT
            adHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return FrameLayout.LayoutParams(adWidth, adHeight)
    }

    fun detachAd(view: NativeAdView, ad: MediationNativeAd) {
        try {
            // The identity check makes a detach request for a different ad do nothing. The field
            // is cleared before onDetachFromView, so a throwing detach still leaves the renderer
            // without the ad.
            if (this.ad === ad) {
                this.ad = null
                ad.onDetachFromView(view, container, view)
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Detach from view error " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    fun bindAd(view: NativeAdView, ad: MediationNativeAd, options: Int) {
        // Any ad already bound to this renderer is detached first, so two ads never share the
        // container.
        this.ad?.let { detachAd(view, it) }
        this.ad = ad

        // Existing click listeners on the view and its clickable children are dropped so the
        // previous ad's handlers cannot fire for the new one.
        if (view.hasOnClickListeners()) {
            view.setOnClickListener(null)
        }
        for (button in view.clickableViews) {
            if (button.hasOnClickListeners()) {
                button.setOnClickListener(null)
            }
        }

        // A View can have only one parent, so the container is removed from wherever it is before
        // being added. All of the view's other children are cleared at the same time.
        if (container.parent != view) {
            view.removeAllViewsInLayout()
            view.requestLayout()
            ViewParentUtils.removeFromParent(container)
            view.addView(container)
        }

        try {
            NativeAssetBinder.populateAdChoices(view, container, options, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Choices asset " + Log.getStackTraceString(e), Log.ERROR)
        }
        try {
            NativeAssetBinder.populateMedia(view, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Media asset " + Log.getStackTraceString(e), Log.ERROR)
        }
        try {
            NativeAssetBinder.populateTextAssets(view, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Text assets " + Log.getStackTraceString(e), Log.ERROR)
        }
        try {
            NativeAssetBinder.populateIcon(view, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Icon assets " + Log.getStackTraceString(e), Log.ERROR)
        }

        try {
            val starView = view.starRatingView
            val rating = ad.starRating
            if (starView != null) {
                // The rating is shown only when it is at least 3.0. For example, 2.9 hides the
                // star view, while 4.5 shows it and sets a RatingBar to 4.5.
                if (rating == null || rating < 3.0) {
                    starView.visibility = View.GONE
                } else {
                    starView.visibility = View.VISIBLE
                    if (starView is RatingBar) {
                        starView.rating = rating.toFloat()
                    }
                }
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Star Rating assets " + Log.getStackTraceString(e), Log.ERROR)
        }

        adSize?.let {
            // Only for ad sizes shorter than 50 does the body divider follow whether the ad has
            // body text.
            if (it.height < 50) {
                val divider = view.findViewById<View>(R.id.cas_native_body_divider)
                if (divider != null) {
                    divider.visibility = if (!ad.body.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        // Resetting tracked lets trackView proceed. If the view is not attached yet, tracked stays
        // false so a later trackView call still runs.
        tracked = false
        if (view.isAttachedToWindow) {
            trackView(view)
        }
    }

    fun trackView(view: NativeAdView) {
        if (tracked) return
        tracked = true
        // tracked is consumed even when no ad is bound.
        val ad = ad ?: return

        val listener = ad.listener
        if (listener == null) {
            if (AdLog.isLoggable(this, Log.WARN)) {
                AdLog.log(
                    this,
                    ad.sourceName + ": Track Native Ad View skipped with mediation ad listener lost",
                    Log.WARN
                )
            }
            return
        }
        if (ad.isExpired) {
            // An expired ad is not rendered. NativeAdHolder turns onAdExpired into a show failure.
            listener.onAdExpired(ad)
            return
        }

        var rendered = false
        try {
            // The view is recorded in the holder only after rendering succeeds, so destroy
            // detaches only views the ad actually rendered into.
            ad.onRenderedInView(view, container, view, listener)
            holder?.viewRef?.reference = WeakReference(view)
            rendered = true
        } catch (e: UnsupportedOperationException) {
            // UnsupportedOperationException is reported as AdError code 0. Any other throwable is
            // wrapped in a ContentException, keeping its message when there is one.
            listener.onAdFailed(ad, AdError(0, "The ad may have already been destroyed"))
        } catch (e: Throwable) {
            listener.onAdFailed(ad, ContentException(e.message ?: "The Native ad render failed", e))
        }

        // If rendering left the container without a parent, it is re-added to the view's first
        // child when that child is a ViewGroup, or to the view itself otherwise. If the container
        // now sits in another parent, that parent's background is made transparent.
        val parent = container.parent as? ViewGroup
        if (parent == null) {
            val root = view.getChildAt(0)
            if (root is ViewGroup) {
                root.addView(container)
            } else {
                view.addView(container)
            }
        } else if (parent != view) {
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
        if (rendered) {
            // onAdRendered fires only on success and after the container is placed. NativeAdHolder
            // forwards it to impression.onShown.
            listener.onAdRendered(ad)
        }
    }

    fun renderAd(impression: NativeAdBase?, view: NativeAdView) {
        // tracked is set to true first, so if no holder is given nothing stays pending and
        // trackView returns at once.
        tracked = true
        val oldViewRef = holder?.viewRef
        if (oldViewRef != null) {
            val oldView = oldViewRef.reference?.get() as NativeAdView?
            if (oldView != null) {
                oldViewRef.reference = null
                // The old view's own renderer is used, because the old view may not be the one
                // passed here.
                oldView.renderer.detachAd(oldView, holder!!.ad)
            }
        }

        // Any impression that is not a NativeAdHolder, including null, clears the ad instead of
        // binding.
        holder = impression as? NativeAdHolder
        if (holder == null) {
            ad = null
        } else {
            // The holder's layoutType is passed as the options that decide how the AdChoices asset
            // is populated.
            bindAd(view, holder!!.ad, holder!!.layoutType)
        }
    }

    override val logTag: String
        get() = "Native Ad View"

}
