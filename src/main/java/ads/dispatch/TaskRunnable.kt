/*
 * Runs one deferred action chosen by an integer kind, passing a single int value to a target
 * object stored with it, so many callbacks can share one Runnable type. Two branches react to
 * audio focus changes by updating a focus state and a player's play-when-ready setting. The
 * consent branch turns a status into stored privacy flags, reports the status to the flow and
 * resumes postponed work. Another branch fails the current screen ad when its activity is gone,
 * and the rest pass the value straight to a method on the target. Each run executes exactly one
 * branch.
 */
package ads.dispatch

import android.app.Application
import android.media.AudioManager
import android.util.Log
import android.view.View
import callbacks.IntCallback
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.velvovik.internal.consent.ConsentFlow
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.services.AdServices
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.e2_2
import com.inmobi.media.xa_2
import diagnostics.LogHelper
import errors.AdError as AdError2
import logging.LogUtil
import playback.SessionHolder
import java.lang.ref.WeakReference
import yads.rp2
import yads.wk

/**
 * kind selects the branch in run and target is cast to the type that branch expects, so a target
 * that does not match its kind throws ClassCastException when the task runs. value is the one int
 * each branch consumes.
 */
class TaskRunnable(
    val value: Int, 
    val kind: Int,
    val target: Any
) : Runnable {

    /**
     * Fixes kind to 5, so the task runs the consent branch with value as the flow's status.
     */
    constructor(value: Int, flow: ConsentFlow) : this(value, 5, flow)

    override fun run() {
        when (kind) {
            0 -> { // Audio focus change, forwarded to the player
                val controller = target as FocusController
                // The player is reached through state.playerControl; when that is null, only the
                // focus state changes. Transient loss and ducking share the first branch, which
                // then splits: transient loss passes 0 and 1 to updatePlayWhenReady and sets state
                // 3, while ducking only sets state 4.
                val state = controller.focusManager as FocusState

                if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        val holder = state.playerControl as PlayerControl?
                        if (holder != null) {
                            val player = holder.player
                            player.updatePlayWhenReady(0, 1, player.playWhenReady)
                        }
                        state.setState(3)
                    } else {
                        state.setState(4)
                    }
                } else if (value == AudioManager.AUDIOFOCUS_LOSS) {
                    val holder = state.playerControl as PlayerControl?
                    if (holder != null) {
                        val player = holder.player
                        player.updatePlayWhenReady(-1, 2, player.playWhenReady)
                    }
                    state.abandon()
                    state.setState(1)
                } else if (value == AudioManager.AUDIOFOCUS_GAIN) {
                    state.setState(2)
                    val holder = state.playerControl as PlayerControl?
                    if (holder != null) {
                        val player = holder.player
                        player.updatePlayWhenReady(1, 1, player.playWhenReady)
                    }
                } else {
                    // Any other value only logs a warning with the code and changes nothing.
                    LogHelper.warnWithCode(value, "Unknown focus change type: ", "AudioFocusManager")
                }
            }
            // Kinds 1, 2, 3, 7 and 8 pass the cast target and value to a static method, and kinds
            // 9, 10 and 11 call a method on the target with value.
            1 -> {
                com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2, value)
            }
            2 -> {
                com.applovin.impl.sdk.j.b(target as com.applovin.impl.sdk.j.a_2, value)
            }
            3 -> {
                MaxAdPlacer.a(target as MaxAdPlacer, value)
            }
            4 -> { // Resize close button image
                val component = target as com.velvovik.adapters.exchange.rendering.mraid.methods.k
                // value is used as an image resource id; when the field is null, nothing changes
                // and only an error is logged.
                val closeBtn = component.f
                if (closeBtn != null) {
                    closeBtn.setImageResource(value)
                } else {
                    Log.e("Resize", "Close button isn't ImageView")
                }
            }
            // Maps the status to a pair of flags, written as (gdpr, ccpa): 1 gives (1, 2), 2 gives
            // (2, 1), 3 reads them from the IAB keys, and 4 clears both to (0, 0).
            5 -> { // Store the privacy flags for the consent result and report the status
                val flow = target as ConsentFlow
                var status = value
                val logger = AdServices.consentInfo
                
                when (status) {
                    1 -> {
                        logger.gdpr = 1
                        logger.ccpa = 2
                    }
                    2 -> {
                        logger.gdpr = 2
                        logger.ccpa = 1
                    }
                    3 -> {
                        val source = AdServices.gppData
                        val purpConsents = source.purposeConsents
                        // Only the first character of purposeConsents counts: '1' gives 1, any
                        // other character gives 2, and a null or empty string gives 0, so "0110"
                        // gives 2.
                        val purpConsent = purpConsents?.firstOrNull()
                        
                        logger.gdpr = when {
                            purpConsent == null -> 0
                            purpConsent == '1' -> 1
                            else -> 2
                        }

                        // The third character of uspString decides: 'Y' gives 1, 'N' gives 2, and
                        // any other character or a string shorter than three characters gives 0.
                        val char = source.uspString?.getOrNull(2)
                        logger.ccpa = when {
                            char == null || char != 'Y' -> if (char == null || char != 'N') 0 else 2
                            else -> 1
                        }
                    }
                    4 -> {
                        logger.gdpr = 0
                        logger.ccpa = 0
                    }
                }

                // Other status values leave the stored flags and the status untouched
                if (status in 1..4) {
                    val consentInfo = AdServices
                    // Without an application context nothing is persisted, but the status is still
                    // normalized and reported below.
                    val context = AdServices.contextService.application
                    if (context != null) {
                        try {
                            // A flag of 0 removes its key instead of storing 0, so a cleared flag
                            // is represented by a missing key. apply() writes the changes
                            // asynchronously.
                            val prefs = context.getSharedPreferences("com.cleversolutions.ads.file", 0)
                            val editor = prefs.edit()
                            if (logger.gdpr == 0) {
                                editor.remove("privacy_gdpr")
                            } else {
                                editor.putInt("privacy_gdpr", logger.gdpr)
                            }
                            if (logger.ccpa == 0) {
                                editor.remove("privacy_ccpa")
                            } else {
                                editor.putInt("privacy_ccpa", logger.ccpa)
                            }
                            editor.apply()
                        } catch (e: Throwable) {
                            // A failure while editing is logged and swallowed, so the flow is
                            // still finished below.
                            com.bykv.vk.openvk.preload.geckox.c.j.t("Edit CAS Prefs failed ", e, consentInfo, 6)
                        }
                    }

                    // Statuses 1 to 3 are all reported as 3 once their flags are stored, while 4
                    // is reported as itself; for example, status 2 stores (2, 1) and reports 3.
                    if (status != 4) {
                        status = 3
                    }
                }
                // flowStatus and pending are updated before onConsentFinished runs, and postponed
                // work resumes only after that callback returns.
                flow.flowStatus = status
                flow.pending = false
                flow.onConsentFinished(status)
                // The auction steps held back while the flow ran go on.
                AdServices.resumePostponed()
            }
            6 -> { // Fails the current screen ad when its activity went away
                // The ad is held through a WeakReference, so an ad collected before this runs
                // makes the branch do nothing. It also acts only when the ad is still
                // ScreenAd.currentScreenAd by identity and has a current ad.
                val ref = target as WeakReference<*>
                val contentAd = ref.get() as ScreenAd?
                if (contentAd != null && contentAd === ScreenAd.currentScreenAd) {
                    val ad = contentAd.currentAd
                    if (ad != null) {
                        // Values 1 to 3 pick the error passed to onAdFailed, 1 with code 13 and
                        // the others with code 0. Any other value returns from run without
                        // reporting.
                        val error = when (value) {
                            1 -> AdError2(13, "Ad Activity destroyed due to launcher activity restart")
                            2 -> AdError2(0, "Ad Activity was destroyed, but the dismiss callback was not triggered")
                            3 -> AdError2(0, "An unhandled error occurred, please check the logs for details")
                            else -> return
                        }
                        contentAd.onAdFailed(ad, error)
                    }
                }
            }
            7 -> {
                e2_2.a(target as e2_2, value)
            }
            8 -> {
                xa_2.a(target as xa_2, value)
            }
            9 -> {
                val provider = target as IntCallback
                provider.accept(value)
            }
            10 -> {
                val controller = target as rp2
                controller.a(value)
            }
            11 -> {
                val shimmerLayout = target as wk
                shimmerLayout.a(value)
            }
            12 -> {
                val behavior = target as SideSheetBehavior<*>
                // The sheet settles into the state through the behavior's public entry.
                behavior.state = value
            }
            else -> { // Audio focus change, forwarded to the session's player
                // Any kind outside 0 to 12 lands here, negative ones included. It mirrors kind 0
                // but drives a SessionHolder's player and uses different state numbers.
                val controller = target as FocusController
                val state = controller.focusManager as FocusState
                
                if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    if (value == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        val holder = state.playerControl as SessionHolder?
                        if (holder != null) {
                            val player = holder.player
                            val playWhenReady = player.playWhenReady
                            // The second argument is 2 when the player was set to play and 1
                            // otherwise, so playWhenReady true gives applyPlayWhenReady(0, 2,
                            // true).
                            player.applyPlayWhenReady(0, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        state.setState(2)
                    } else {
                        // Ducking only sets state 3 and leaves the player alone.
                        state.setState(3)
                    }
                } else if (value == AudioManager.AUDIOFOCUS_LOSS) {
                    val holder = state.playerControl as SessionHolder?
                    if (holder != null) {
                        val player = holder.player
                        val playWhenReady = player.playWhenReady
                        player.applyPlayWhenReady(-1, if (playWhenReady) 2 else 1, playWhenReady)
                    }
                    // Unlike kind 0, full loss abandons focus without setting a state afterwards.
                    state.abandon()
                } else if (value == AudioManager.AUDIOFOCUS_GAIN) {
                    // The state becomes 1 before the player gets 1 and 1, again ahead of the
                    // player update.
                    state.setState(1)
                    val holder = state.playerControl as SessionHolder?
                    if (holder != null) {
                        val player = holder.player
                        player.applyPlayWhenReady(1, 1, player.playWhenReady)
                    }
                } else {
                    LogUtil.warnWithCode(value, "Unknown focus change type: ", "AudioFocusManager")
                }
            }
        }
    }
}
