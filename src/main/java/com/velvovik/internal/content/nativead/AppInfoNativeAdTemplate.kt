/*
 * Builds the content view for a native ad dialog. A dimmed full-screen frame holds a vertical
 * column with two parts: a rounded header showing the host application's icon, its label and a
 * tinted arrow, and below it a white rounded card hosting a NativeAdView bound to the dialog's
 * adContent. The method overrides NativeAdDialog and reads context, adContent and closeDelay from
 * it. The arrow and header are handed to an AdTask that AdExecutor runs after closeDelay.
 */
package com.velvovik.internal.content.nativead

import ads.dispatch.AdTask
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.AdSizeFactory
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.nativead.NativeAdView
import com.pro.best.active.group.app.R
import kotlin.math.roundToInt

class AppInfoNativeAdTemplate(
    activity: Activity,
    ad: MediationNativeAd,
    lastCostPerMille: Long,
    options: Int
) : NativeAdDialog(activity, ad, lastCostPerMille, options) {

    override fun createContentView(): View {
        val dm = context.resources.displayMetrics
        val frame = FrameLayout(context)
        frame.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        frame.setBackgroundColor(Color.argb(0x46, 0, 0, 0))

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        val rootParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        root.layoutParams = rootParams
        // Each dp size is converted by multiplying by density and adding 0.5 before truncating,
        // which rounds to the nearest pixel. At density 2.75, 6 dp gives 6*2.75+0.5 = 17 px.
        val dp6 = (6 * dm.density + 0.5f).toInt()
        val headerIndent = (dm.widthPixels * 0.15f).toInt() // 15% of width

        val dp18 = (18 * dm.density + 0.5f).toInt().toFloat()
        val headerBackground = GradientDrawable()
        headerBackground.setColor(Color.argb(0xEB, 0xF5, 0xF5, 0xF5))
        // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the left corners are rounded, so the header's square right edge sits
        // against the screen edge once it is indented from the left.
        headerBackground.cornerRadii = floatArrayOf(
            dp18, dp18, 0f, 0f,
            0f, 0f, dp18, dp18
        )

        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        header.background = headerBackground
        val dp10 = (10 * dm.density + 0.5f).toInt()
        header.setPadding(
            (12 * dm.density + 0.5f).toInt(),
            dp10,
            (4 * dm.density + 0.5f).toInt(),
            dp10
        )

        val applicationInfo = context.applicationInfo
        // If the icon lookup throws, the error is swallowed and the header is built without an
        // icon.
        try {
            val packageManager = context.packageManager
            val icon = packageManager.getApplicationIcon(applicationInfo)
            val iconView = ImageView(context)
            iconView.setImageDrawable(icon)
            val dp22 = (22 * dm.density + 0.5f).toInt()
            val iconParams = LinearLayout.LayoutParams(dp22, dp22)
            iconParams.setMargins(0, 0, dp10, 0)
            header.addView(iconView, iconParams)
        } catch (ignored: Throwable) {
        }

        // The label falls back to an empty string when it is null or the lookup throws, so the
        // header text is never null.
        var appName = ""
        try {
            appName =
                context.packageManager.getApplicationLabel(applicationInfo)?.toString()
                    ?: ""
        } catch (ignored: Throwable) {
        }
        val headerText = TextView(context)
        headerText.text = appName
        headerText.setTextColor(Color.BLACK)
        headerText.textSize = 16f
        headerText.maxLines = 1
        // Width 0 with weight 1 (height -2 is WRAP_CONTENT) lets the single-line label take all
        // the space left between the icon and the arrow.
        header.addView(headerText, LinearLayout.LayoutParams(0, -2, 1f))

        val googleBlue = Color.rgb(0x1A, 0x73, 0xE8)
        val arrow = ImageView(context)
        arrow.setImageResource(R.drawable.cas_ip_ic_arrow_right)
        arrow.setColorFilter(googleBlue, PorterDuff.Mode.SRC_IN)
        // The arrow starts disabled. It is passed to the delayed AdTask together with the header.
        arrow.isEnabled = false
        val arrowEndMargin = (dm.widthPixels * 0.1f).toInt() // 10% of width
        val dp26 = (26 * dm.density + 0.5f).toInt()
        val arrowParams = LinearLayout.LayoutParams(dp26, dp26)
        arrowParams.setMargins((8 * dm.density + 0.5f).toInt(), 0, arrowEndMargin, 0)
        header.addView(arrow, arrowParams)
        // The close delay is also the delay before the arrow and header are enabled.
        AdExecutor.postDelayed(closeDelay.toInt(), AdTask(this, arrow, header, 24))

        // Worked example: on a 1080 px wide screen, headerIndent is 162, so the header is 918 px
        // wide with a 162 px left margin, ending flush with the right edge.
        val headerParams = LinearLayout.LayoutParams(
            dm.widthPixels - headerIndent,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headerParams.setMargins(headerIndent, 0, 0, dp6)
        header.layoutParams = headerParams

        val adHolder = GradientDrawable()
        adHolder.cornerRadius = (14 * dm.density + 0.5f).toInt().toFloat()
        adHolder.setColor(Color.WHITE)

        val adHolderGroup = FrameLayout(context)
        // Height 0 with weight 1 makes the ad card fill all the height left below the header.
        adHolderGroup.layoutParams = LinearLayout.LayoutParams(-1, 0, 1f)
        adHolderGroup.background = adHolder
        // Clipping to the outline keeps the ad content inside the 14 dp rounded corners of the
        // card background.
        adHolderGroup.clipToOutline = true
        val adView = NativeAdView(context)
        // The template size is given in dp, not pixels. A 1080x2340 px screen at density 2.75
        // gives 393x851.
        adView.setAdTemplateSize(
            AdSizeFactory.create(
                (dm.widthPixels / dm.density).roundToInt(),
                (dm.heightPixels / dm.density).roundToInt()
            )
        )
        // The ad is bound with options 0 through the view's own renderer, which replaces any
        // earlier ad on that view.
        adView.renderer.bindAd(adView, adContent, 0)

        // This padding divides by density instead of multiplying by it. At density 1 it is 5 px,
        // and at density 2.75 it is round(1.82) = 2 px.
        adView.setPadding(
            (5f / dm.density).roundToInt(),
            (5f / dm.density).roundToInt(),
            (5f / dm.density).roundToInt(),
            (5f / dm.density).roundToInt()
        )
        adHolderGroup.addView(adView, FrameLayout.LayoutParams(-1, -1))

        // The header is added before the card, so it sits at the top of the column and the card
        // takes the remaining height.
        root.addView(header)
        root.addView(adHolderGroup)
        frame.addView(root)

        return frame
    }
}
