/*
 * Shows a Mintegral splash ad inside a full-screen, non-cancelable Dialog. Load results from
 * MBSplashHandler are reported once to loadCallback. showScreen checks readiness, builds the
 * dialog around a RelativeLayout container and shows it, and the handler's own show call waits
 * until onShow, when the dialog is on screen. Dismissal, show failure and destroy each close the
 * dialog and drop the reference to it.
 */
package com.velvovik.adapters.mintegral

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import com.bumptech.glide.c_2
import com.velvovik.internal.content.nativead.AdLoadRequest as AdLoadRequestImpl
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationScreenAdRequest as MediationLoadRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import errors.AdError as AdError2

internal class MintegralSplashAd : BaseMediationAd(), BidEventListener, MediationScreenAd,
    MBSplashLoadListener, MBSplashShowListener, DialogInterface.OnShowListener {

    /**
     * Once this is null, a later load failure is reported as a show failure instead.
     */
    var loadCallback: MediationLoadRequest? = null

    var splashHandler: MBSplashHandler? = null

    /**
     * showScreen fills this field, and onShow reads it to give the handler a parent view.
     */
    var container: RelativeLayout? = null

    var dialog: Dialog? = null

    override fun destroy() {
        super.destroy()
        container = null
        // The handler field is cleared first, then both listeners are detached before onDestroy,
        // so no callbacks reach this object afterwards.
        splashHandler?.apply {
            splashHandler = null
            setSplashShowListener(null)
            setSplashLoadListener(null)
            onDestroy()
        }
        dialog?.dismiss()
        dialog = null
    }

    override fun isSupportZoomOut(p0: MBridgeIds?, p1: Boolean) {
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onAdTick(p0: MBridgeIds?, p1: Long) {}

    override fun onDismiss(ids: MBridgeIds?, p1: Int) {
        dialog?.dismiss()
        dialog = null

        listener?.onAdDismissed(this)
    }

    /**
     * With no pending request (after success or destroy), a load failure is routed to
     * onShowFailed, which closes any dialog and notifies the listener.
     */
    override fun onLoadFailed(ids: MBridgeIds?, message: String?, p2: Int) {
        if (loadCallback != null) {
            (loadCallback as AdLoadRequestImpl).onError(c_2.F(message))
            loadCallback = null
        } else {
            onShowFailed(ids, message)
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds?, p1: Int) {
        setCreativeId(splashHandler?.creativeIdWithUnitId)
        loadCallback?.onAdLoaded(this)
        loadCallback = null
    }

    override fun onShowSuccessed(ids: MBridgeIds?) {
        listener?.onAdShown(this)
    }

    override fun onZoomOutPlayFinish(p0: MBridgeIds?) {
    }

    override fun onZoomOutPlayStart(p0: MBridgeIds?) {
    }

    override fun showScreen(listener: MediationAdListener) {
        val handler = splashHandler
        // A missing handler, or one not ready for this unitId, fails with NOT_READY before any
        // dialog is made.
        if (handler == null || !handler.isReady(unitId)) {
            listener.onAdFailed(this, AdError2.NOT_READY)
            return
        }

        // If the listener supplies no activity, the method returns without reporting a failure.
        val activity = listener.getActivity(this) ?: return

        // The show listener is attached only here, so show events arrive only after showScreen has
        // been called.
        handler.setSplashShowListener(this)

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses cannot close the dialog. It closes only through onDismiss, onShowFailed or
        // destroy.
        dialog.setCancelable(false)
        // handler.show is deferred to onShow so that the container is attached to a visible window
        // first.
        dialog.setOnShowListener(this)

        val container = RelativeLayout(activity.applicationContext)
        this.container = container
        dialog.setContentView(container, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        this.dialog = dialog
        dialog.show()
    }

    override fun onShow(dialog: DialogInterface?) {
        val handler = splashHandler
        val container = container

        try {
            // If destroy cleared the handler or container between showScreen and onShow, the
            // dialog is dismissed instead of showing the ad.
            if (handler != null && container != null) {
                handler.show(container, unitId)
            } else dialog?.dismiss()
        } catch (t: Throwable) {
            // Any exception from show is reported as a show failure, which also dismisses the
            // dialog.
            onShowFailed(null, t.localizedMessage)
        }
    }

    override fun onShowFailed(ids: MBridgeIds?, message: String?) {
        dialog?.dismiss()
        dialog = null
        listener?.onAdFailed(this, c_2.F(message))
    }

}
