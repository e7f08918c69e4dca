/*
 * Runnable that applies a boolean to an owner chosen by an integer selector. Branches 0 and 1
 * change a player flag and send event 23, but only when the value actually changes. Branch 3 runs
 * the screen-ad show path. It checks that the app is visible, retrying once after 500 ms, and
 * checks connectivity. It then settles a screen ad that is already showing, may pull a ready ad
 * from the format's controller on the AdExecutor handler thread, and finally shows the ad and
 * schedules an impression timeout. The other branches forward the owner and the flag to a single
 * call.
 */
package app.screen

import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.ViewGroup
import audio.PlayerHolder
import com.applovin.impl.n4_2
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationScreenAd as u_2
import com.velvovik.sdk.base.AdExecutor
import java.util.concurrent.Callable
import com.inmobi.media.Wg
import com.vungle.ads.internal.ui.VungleWebClient
import constants.SessionConstants
import errors.AdError as AdError2
import io.appmetrica.analytics.impl.Tb
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import logging.AdLog
import platform.PlatformConstants
import player.FlagEvent
import ads.dispatch.Player
import ads.dispatch.PlayerSession
import session.SessionHolder
import session.SessionPlayer
import yads.cl
import yads.nk3

/**
 * type picks the branch, owner is cast to the type that branch expects, and enable is the value
 * passed on.
 */
class ScreenShowTask(val type: Int, val owner: Any?, val enable: Boolean) : Runnable {

    /**
     * Fixes type at 5, the branch that passes enable and the web client to its static method.
     */
    constructor(enable: Boolean, owner: VungleWebClient) : this(5, owner, enable)

    override fun run() {
        val enable = this.enable
        val owner = this.owner
        when (this.type) {
            0 -> {
                val sessionHolder: SessionHolder = (owner as SyncHolder).sessionHolder
                val version = SessionConstants.version
                val sessionPlayer: SessionPlayer = sessionHolder.player
                // The flag is written and event 23 is sent only on a real change, so repeated
                // calls with the same value send nothing. Branch 1 does the same with event code 1
                // instead of 4.
                if (sessionPlayer.flagEnabled != enable) {
                    sessionPlayer.flagEnabled = enable
                    sessionPlayer.events.send(23, FlagEvent(enable, 4))
                }
                return
            }
            1 -> {
                val playerSession: PlayerSession = (owner as PlayerHolder).session
                val version = PlatformConstants.version
                val fastPlayer: Player = playerSession.player
                if (fastPlayer.flagEnabled != enable) {
                    fastPlayer.flagEnabled = enable
                    fastPlayer.events.send(23, FlagEvent(enable, 1))
                }
                return
            }
            2 -> {
                n4_2.r(owner as n4_2, enable)
                return
            }
            3 -> {
                val screenAd = owner as ScreenAd
                val mainKey = AdRequestFactory.currentCasId
                val screenAdRequest = screenAd.adRequest as ScreenAdRequest
                val adapter: MainAdAdapter? = AdRequestFactory.getMainAdapter(screenAdRequest.casId)
                val extras = adapter?.config

                val deviceInfo = AdServices.contextService
                // The visibility check runs only when a context service with an application exists
                // and the config does not set screenad_check_app_pause to false. A missing config
                // or a missing key counts as enabled.
                if (deviceInfo != null && deviceInfo.application != null
                    && (if (extras != null) extras.getOptionalBoolean("screenad_check_app_pause") != false else true)) {
                    val context: Context = AdServices.contextService.getContext()

                    // The app counts as visible unless its process is found in the background,
                    // behind the lock screen or with the screen turned off
                    var appVisible = true
                    // An exception from the system services is swallowed and leaves appVisible
                    // true, so a failed check does not block the show.
                    try {
                        val keyguardManager = context.getSystemService("keyguard") as? KeyguardManager
                        if (keyguardManager != null) {
                            val activityManager = context.getSystemService("activity") as? ActivityManager
                            if (activityManager != null) {
                                val appProcesses = activityManager.runningAppProcesses
                                if (appProcesses != null) {
                                    val myPid = android.os.Process.myPid()
                                    val iterator = appProcesses.iterator()
                                    while (iterator.hasNext()) {
                                        val info = iterator.next()
                                        // Only this process's entry is examined. It counts as
                                        // visible when its importance is 100 (foreground), the
                                        // keyguard is unlocked, and the screen is interactive or
                                        // no power service is available; otherwise appVisible is
                                        // cleared. If the process is not listed, appVisible stays
                                        // true.
                                        if (myPid == info.pid) {
                                            if (info.importance == 100 && !keyguardManager.isKeyguardLocked) {
                                                val powerManager = context.getSystemService("power") as? PowerManager
                                                if (powerManager == null || powerManager.isInteractive) {
                                                    break
                                                }
                                            }
                                            appVisible = false
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } catch (th: Throwable) {
                    }

                    // When the app is hidden and enable is true, the task reposts itself once
                    // after 500 ms with enable false. On that second run a still-hidden app fails
                    // the show with error 13.
                    if (!appVisible) {
                        if (enable) {
                            AdLog.log(screenAd, "Trying to wait a little longer since the screen is still locked", Log.DEBUG)
                            AdExecutor.postDelayed(500, ScreenShowTask(3, screenAd, false))
                            return
                        }
                        screenAd.onShowFailed(null, AdError2(13, null))
                        return
                    }
                }

                // Networks whose name starts with "Core" skip the connection check. For all others
                // the check runs unless screenad_check_connection is explicitly false.
                if (!screenAdRequest.networkName.startsWith("Core")
                    && (if (extras != null) extras.getOptionalBoolean("screenad_check_connection") != false else true)
                    && !AdServices.network.isConnected()) {
                    val noConnection = AdError2.NO_CONNECTION
                    screenAd.onShowFailed(null, noConnection)
                } else {
                    val currentScreenAd = ScreenAd.currentScreenAd
                    val currentAd: com.velvovik.mediation.core.MediationAd? = currentScreenAd?.currentAd
                    // A different current screen ad of another format refuses this show at once
                    // with error 12, but only when screenad_break_impr_samef is true.
                    if (currentScreenAd != null && currentAd != null) {
                        if (currentScreenAd != screenAd
                            && (currentScreenAd.adRequest as ScreenAdRequest).format != screenAdRequest.format
                            && (if (extras != null) extras.getOptionalBoolean("screenad_break_impr_samef") == true else false)) {
                            screenAd.onShowFailed(null, AdError2(12, null))
                            return
                        }
                        val mediationInstance = AdServices
                        val failAfterSec = NetworkCatalog.findById(currentAd.sourceId).config.getIntParameter(50, "screen_fail_after_sec")
                        val currentTimeMillis = System.currentTimeMillis()
                        // The current ad keeps its slot while it has been shown for less than
                        // screen_fail_after_sec seconds (default 50), or without limit when that
                        // value is negative. Example: shown at 1000 ms with 50 s, the limit is
                        // 51000 ms; a request at 30000 ms is refused, while one at 60000 ms
                        // passes.
                        if (failAfterSec < 0 || currentTimeMillis < currentScreenAd.showTime + failAfterSec * 1000) {
                            // A repeated request from the ad that is already showing is only
                            // logged; any other ad fails with error 12.
                            if (currentScreenAd == screenAd) {
                                AdLog.log(screenAd, "Ad show requested, but a screen ad is still being displayed", Log.WARN)
                                return
                            }
                            screenAd.onShowFailed(null, AdError2(12, null))
                            return
                        }
                        // Past the limit, a stale current ad is failed with error 0, or only
                        // logged when it is this same ad, and the show continues.
                        val message = "Visible ads skipped after timeout: " + (currentTimeMillis - currentScreenAd.showTime)
                        if (currentScreenAd == screenAd) {
                            AdLog.log(screenAd, message, Log.WARN)
                        } else {
                            currentScreenAd.onAdFailed(currentAd, AdError2(0, message))
                        }
                    }

                    // Nothing loaded for this request yet: look for a ready ad in the global cache on the main thread
                    if (screenAd.currentAd == null && screenAd.autoReload && extras != null) {
                        val format = screenAdRequest.format
                        val controller = adapter.controllers[format.index]
                        if (controller != null) {
                            // screenad_show_mct (default 500) is how many milliseconds to wait for
                            // the lookup on the handler thread. A negative value skips the lookup,
                            // and 0 waits without limit.
                            val timeout = extras.getIntParameter(500, "screenad_show_mct")
                            if (timeout >= 0) {
                                try {
                                    val timeoutMillis = timeout.toLong()
                                    // The ready ad the format's controller holds, taken out of it.
                                    val findTask = Callable<Any?> {
                                        (controller.bidding.getBestUnit() ?: controller.waterfall.findReadyUnit())
                                            ?.prepareToPresent() as? u_2
                                    }
                                    val handler: Handler = AdExecutor.handler
                                    val result: Any?
                                    if (handler.looper == Looper.myLooper()) {
                                        result = findTask.call()
                                    } else {
                                        // started makes the lookup run at most once: the posted
                                        // task claims it when it starts, and on timeout the waiter
                                        // tries to claim it first. If the waiter wins, the task is
                                        // removed and the TimeoutException is rethrown. If the
                                        // task has already started, the waiter blocks for its
                                        // result, so a unit taken out of the controller is not
                                        // dropped.
                                        val started = AtomicBoolean(false)
                                        val task = FutureTask(Callable<Any?> { if (started.compareAndSet(false, true)) findTask.call() else null })
                                        handler.post(task)
                                        result = if (timeoutMillis <= 0L) task.get() else try {
                                            task.get(timeoutMillis, TimeUnit.MILLISECONDS)
                                        } catch (e: TimeoutException) {
                                            if (started.compareAndSet(false, true)) {
                                                handler.removeCallbacks(task)
                                                throw e
                                            }
                                            task.get()
                                        }
                                    }
                                    // A found ad is passed to onAdLoaded before currentAd is read
                                    // again below.
                                    val cachedAd = result as u_2?
                                    if (cachedAd != null) {
                                        screenAd.onAdLoaded(screenAd.adRequest, cachedAd)
                                    }
                                } catch (th: Throwable) {
                                    // Timeouts and lookup errors are only logged, and the show
                                    // continues to the no-ad check.
                                    AdLog.log(screenAd, "Find ad in global cache " + Log.getStackTraceString(th), Log.ERROR)
                                }
                            }
                        }
                    }

                    val loadedAd = screenAd.currentAd
                    if (loadedAd == null) {
                        // With no ad, the error is no connection when offline and no fill
                        // otherwise.
                        val error = if (AdServices.network.isConnected()) {
                            AdError2.NO_FILL
                        } else {
                            AdError2.NO_CONNECTION
                        }
                        screenAd.onShowFailed(null, error)
                    } else {
                        // This ad becomes current before its type and tracker are checked.
                        ScreenAd.currentScreenAd = screenAd
                        if (loadedAd !is u_2) {
                            screenAd.onAdFailed(loadedAd, AdError2(0, "${loadedAd::class} must implement ${u_2::class.simpleName}"))
                        } else {
                            val impression = screenAd.tracker
                            if (impression == null) {
                                screenAd.onAdFailed(loadedAd, AdError2(0, "Invalid state, impression not created"))
                            } else {
                                // showTime is stamped before showing, and it is the base for the
                                // screen_fail_after_sec check above.
                                screenAd.showTime = System.currentTimeMillis()
                                if (AdLog.isLoggable(screenAd, Log.VERBOSE)) {
                                    AdLog.log(screenAd, loadedAd.sourceName + ": Try show", Log.VERBOSE)
                                }
                                val activity: Activity? = AdServices.contextService.activity
                                screenAd.activityClass = activity?.javaClass
                                screenAd.fallbackActivityClass = null

                                // An exception from setting the listener or from showing fails the
                                // ad and skips scheduling the impression timeout.
                                try {
                                    loadedAd.setListener(screenAd)
                                    loadedAd.showScreen(screenAd)
                                } catch (th: Throwable) {
                                    screenAd.onAdFailed(loadedAd, ContentException("Show exception", th))
                                    return
                                }

                                // When bit 1 of the impression flags is clear, an impression
                                // timeout is scheduled from screenad_break_dfs (default 4000).
                                if ((impression.flags and 1) != 1) {
                                    app.util2.AdLog.scheduleImpressionTimeout(impression.mainAdapterData.adConfig.getIntParameter(4000, "screenad_break_dfs"), 3, screenAd)
                                }
                            }
                        }
                    }
                }
                return
            }
            4 -> {
                // Branches 4 to 7 and the final branch only pass enable on together with the
                // owner; any type above 7 lands in the final branch.
                Wg.a(owner as Context, enable)
                return
            }
            5 -> {
                VungleWebClient.b(enable, owner as VungleWebClient)
                return
            }
            6 -> {
                (owner as cl).a(enable)
                return
            }
            7 -> {
                nk3.b(owner as ViewGroup, enable)
                return
            }
            else -> {
                Tb.a(owner as Tb, enable)
                return
            }
        }
    }
}
