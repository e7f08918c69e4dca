/*
 * Shows a native ad full screen in a non-cancelable dialog with a delayed close control.
 * createContentView renders the ad in a template sized to the screen and overlays a round badge
 * holding a hidden close button and a countdown text driven by CloseCountDownTimer. onCreate locks
 * the activity to its current orientation, builds that view, draws it edge to edge with system bar
 * insets as padding, and reports the ad as shown. onStop undoes this: it restores the orientation,
 * cancels the timer, reports dismissal and reward, then destroys the ad.
 */
package com.velvovik.internal.content.nativead

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bykv.vk.openvk.preload.geckox.c.j
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.bumptech.glide.AdSizeFactory
import com.pro.best.active.group.app.R
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt
import views.JsonSizeUtils
import androidx.core.view.ViewCompat as ViewInsets
import androidx.core.view.WindowCompat as SystemBars

open class NativeAdDialog(
    protected val activity: Activity,
    protected val adContent: MediationNativeAd,
    protected val closeDelay: Long,
    theme: Int
) : BaseDialog(activity, theme), View.OnClickListener {

    /**
     * Requested orientation saved in onCreate and put back in onStop.
     */
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private var closeTimer: CountDownTimer? = null

    open fun createContentView(): View {
        val metrics = context.resources.displayMetrics
        val templateView = NativeAdView2(context)
        // The template is sized in dp, pixels divided by density: 1080 px wide at density 3 gives
        // 360.
        templateView.setAdTemplateSize(
            AdSizeFactory.create(
                (metrics.widthPixels / metrics.density).roundToInt(),
                (metrics.heightPixels / metrics.density).roundToInt()
            )
        )
        templateView.renderer.bindAd(templateView, adContent, 0)

        val shapeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.argb(105, 0, 0, 0))
        }
        // The 30 dp badge and its 10 dp margin in whole pixels; at density 3 that is 90 px and 30
        // px.
        val iconSize = (30 * metrics.density + 0.5f).toInt()
        val iconMargin = (10 * metrics.density + 0.5f).toInt()
        val iconParent = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                iconSize,
                iconSize,
                Gravity.TOP or Gravity.END
            ).apply {
                topMargin = iconMargin
                rightMargin = iconMargin
            }
            background = shapeDrawable
        }

        // Close button X view
        val closeButton = ImageView(context).apply {
            setImageResource(R.drawable.cas_ip_ic_circle_close)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Hidden at first; the countdown timer receives this button along with the text and
            // the dialog.
            visibility = View.GONE
            setOnClickListener(this@NativeAdDialog)
        }.also {
            iconParent.addView(it)
        }

        TextView(context).apply {
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setShadowLayer(2f * metrics.density, 0f, 0f, Color.BLACK)
        }.also {
            iconParent.addView(it)
            // The started timer is kept so onStop can cancel it.
            closeTimer = CloseCountDownTimer(it, closeButton, this, closeDelay).start()
        }
        templateView.addView(iconParent)
        return templateView
    }

    final override fun onClick(v: View) {
        dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        try {
            originalOrientation = activity.requestedOrientation
            // Locks the activity to the orientation it has now, so the ad does not rotate while it
            // is shown.
            activity.requestedOrientation =
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (t: Throwable) {
            j.t("Request orientation ", t, AdServices, 6)
        }
        val contentView = createContentView()
        // Back presses and outside touches cannot close the dialog; the close button's click is
        // the dismiss path set up here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(contentView)
        JsonSizeUtils.configureWindow(window)
        try {
            val window = requireNotNull(window)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Lets the content draw behind the system bars, which is why the insets listener
                // below pads it; the call is skipped from that SDK level on.
                SystemBars.setDecorFitsSystemWindows(window, false)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (t: Throwable) {
            j.t("Set fullscreen failed ", t, AdServices, 6)
        }
        // The system bars' insets pad the content, and are consumed there.
        ViewInsets.setOnApplyWindowInsetsListener(contentView) { rootView, insets ->
            val systemInsets = insets.getInsets(647)
            rootView.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // Shown is reported only once the dialog's content and window are set up.
        adContent.listener?.onAdShown(adContent)
    }

    final override fun onStop() {
        super.onStop()
        try {
            activity.requestedOrientation = originalOrientation
        } catch (t: Throwable) {
            j.t("Restore orientation ", t, AdServices, 6)
        }
        closeTimer?.cancel()
        closeTimer = null

        // The listener hears dismissal and then reward, and the ad is destroyed only after both
        // calls.
        val listener = adContent.listener
        if (listener != null) {
            listener.onAdDismissed(adContent)

            listener.onAdReward(adContent)
        }

        try {
            adContent.destroy()
        } catch (t: Throwable) {
            j.t("On Destroy ad ", t, AdServices, 6)
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            com.bumptech.glide.f_2.R(window)
        }
    }
}
