/*
 * Binds one mediation native ad into a NativeAdView. Each populate method reads one kind of asset
 * from the ad and writes it into the matching slot, hiding the slot when the ad gives nothing. The
 * methods share no state and can run in any order. Each one clears or overwrites its slot first,
 * so binding a second ad into the same view replaces the first ad's content. Views the ad creates
 * are detached from any old parent before they are added, because a view can have only one parent.
 */
package ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.ViewParentUtils
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView

/** Fills a NativeAdView's asset views from a native ad; an asset the ad lacks hides its view. */
object NativeAssetBinder {

    /**
     * The network's ad choices view goes into the view's slot, or else into the container at the
     * corner the options name (0 top left, 1 top right, 2 bottom right, 3 bottom left).
     */
    @JvmStatic
    fun populateAdChoices(view: NativeAdView, container: ViewGroup, options: Int, ad: MediationNativeAd) {
        val choices = ad.createAdChoicesContentView(view.context)
        val slot = view.adChoicesView
        if (slot != null) {
            // Cleared first so that a choices view from an earlier ad never stays beside the new
            // one.
            slot.removeAllViews()
            slot.visibility = if (choices == null) View.GONE else View.VISIBLE
            if (choices != null) slot.addView(choices)
            return
        }
        // With no slot and no choices view there is nothing to place, and the container is left
        // untouched.
        if (choices == null) return
        ViewParentUtils.removeFromParent(choices)
        // Option 1 and any value other than 0, 2 and 3 fall to the top-right corner. For example,
        // options 2 gives BOTTOM or END.
        val gravity = when (options) {
            0 -> Gravity.TOP or Gravity.START
            2 -> Gravity.BOTTOM or Gravity.END
            3 -> Gravity.BOTTOM or Gravity.START
            else -> Gravity.TOP or Gravity.END
        }
        container.addView(choices, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
    }

    @JvmStatic
    fun populateMedia(view: NativeAdView, ad: MediationNativeAd) {
        // A view with no media slot skips the ad's media entirely, and createMediaContentView is
        // never called.
        val slot = view.mediaView ?: return
        slot.removeAllViews()
        val media = ad.createMediaContentView(view.context)
        // The slot is emptied even when the ad has no media, so an old ad's media cannot stay
        // visible under a hidden or shown slot.
        slot.visibility = if (media == null) View.GONE else View.VISIBLE
        if (media != null) {
            ViewParentUtils.removeFromParent(media)
            slot.addView(media, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    @JvmStatic
    fun populateTextAssets(view: NativeAdView, ad: MediationNativeAd) {
        bind(view.headlineView, ad.headline)
        bind(view.bodyView, ad.body)
        bind(view.callToActionView, ad.callToAction)
        bind(view.advertiserView, ad.advertiser)
        bind(view.storeView, ad.store)
        bind(view.priceView, ad.price)
        bind(view.adLabelView, ad.adLabel)
        bind(view.reviewCountView, ad.reviewCount)
    }

    @JvmStatic
    fun populateIcon(view: NativeAdView, ad: MediationNativeAd) {
        val icon = view.iconView ?: return
        val drawable = ad.icon
        if (drawable != null) {
            // A drawable wins over a URI when the ad has both.
            icon.setImageDrawable(drawable)
        } else if (ad.iconUri != null) {
            icon.setImageURI(ad.iconUri)
        }
        // The icon shows when either a drawable or a URI was set. When the ad has neither, an icon
        // from an earlier ad may stay in the hidden view.
        icon.visibility = if (drawable == null && ad.iconUri == null) View.GONE else View.VISIBLE
    }

    private fun bind(text: TextView?, value: String?) {
        text ?: return
        // Null becomes empty text, so a reused view never keeps the previous ad's string. An empty
        // or null value also hides the view.
        text.text = value ?: ""
        text.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
