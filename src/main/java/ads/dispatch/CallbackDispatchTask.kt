/*
 * Runs one of many deferred callbacks as a Runnable. The constructor stores an integer selector
 * and two untyped arguments, and run() switches on the selector, casts both arguments to the types
 * that branch expects and forwards them. The branches cover several kinds of work: publishing
 * player playback info once queued operations are acknowledged, releasing an audio track against a
 * shared pending-release counter, sending analytics events, delivering ad-network show and failure
 * callbacks, pushing MRAID geometry to a web view bridge, and loading ads with error reporting. A
 * caller must pair each selector with arguments of the matching types, because a mismatch throws
 * ClassCastException when run() executes, not when the task is built.
 */
package ads.dispatch

import analytics.ListenerEvent
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import audio.AudioRenderer
import audio.PlayerHolder
import ads.dispatch.PlayerSession
import audio.SessionEventTask
import building.PairBuilder
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import errors.AdError as AdFailure
import formatting.PairFormatter
import futures.PendingResult
import imaging.BitmapTarget
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import joining.PairJoiner
import kotlin.jvm.internal.Ref
import legacy.audio.LegacyAudioSink
import app.screen.SyncHolder
import legacy.source.LegacyPeriodId
import legacy.sync.ConditionSignal
import legacy.util.LegacyDeviceInfo
import listeners.SinkListener
import adcontent.AdLoadCoordinator as LoadCallback
import logging.AdLog
import media.Timeline
import playback.MediaPeriodHolder
import source.AdRequestParams
import updates.UpdateSource
import updates.UpdateTarget
import util.Checks
import util.DeviceInfo

/**
 * The selector and both arguments are fixed at construction, so the work can be handed to anything
 * that runs a Runnable. Any selector not matched by a listed value, including negative ones and
 * values above 28, falls to the final branch.
 */
class CallbackDispatchTask(
    @JvmField val taskType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Nothing is returned. Exceptions not caught inside a branch propagate to whatever runs the
     * task.
     */
    override fun run() {
        when (taskType) {
            0  -> {
                val eventDispatcher = first as ExoPlayerImpl
                val mediaPeriodHolder = second as MediaPeriodHolder
                // The acknowledged operations are subtracted from the player's pending count.
                // Playback info is published only when the count reaches zero, so holders from
                // earlier operations are folded into one later update.
                eventDispatcher.pendingOperationAcks -= mediaPeriodHolder.operationAcks
                val i = eventDispatcher.pendingOperationAcks
                // The flag and reason are latched on the player, so they survive even when this
                // holder does not bring the count to zero.
                if (mediaPeriodHolder.positionDiscontinuity) {
                    eventDispatcher.pendingDiscontinuityReason = mediaPeriodHolder.discontinuityReason
                    eventDispatcher.pendingDiscontinuity = true
                }
                if (i == 0) {
                    val timeline =
                        (mediaPeriodHolder.info as MediaPeriodInfo).timeline
                    // When a non-empty timeline becomes empty, the masking window index drops to
                    // -1 and its position to 0.
                    if (!eventDispatcher.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        eventDispatcher.maskingWindowIndex = -1
                        eventDispatcher.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val streamFormats =
                            Arrays.asList(*(timeline as CompositeTimeline).timelines)
                        // Each child timeline of the composite must map one-to-one onto a source
                        // holder. checkState throws on a count mismatch before any holder is
                        // updated.
                        Checks.checkState(streamFormats.size == eventDispatcher.sourceHolders.size)
                        for (rendererIndex in streamFormats.indices) {
                            (eventDispatcher.sourceHolders[rendererIndex] as SourceHolder)
                                .timeline = streamFormats[rendererIndex] as Timeline
                        }
                    }
                    // This starts as a discontinuity. It becomes false when no discontinuity is
                    // pending, or when the new period id and start position both equal the current
                    // playback info.
                    var positionDiscontinuity = true
                    // Unset position.
                    var positionUs: Long = -9223372036854775807L
                    if (eventDispatcher.pendingDiscontinuity) {
                        // When the period id and start position are unchanged, nothing visibly
                        // moved, so no discontinuity is reported.
                        if ((mediaPeriodHolder.info as MediaPeriodInfo)
                                .periodId == eventDispatcher.playbackInfo.periodId && (mediaPeriodHolder.info as MediaPeriodInfo)
                                .startPositionUs == eventDispatcher.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a content period, the period start is shifted by the period's
                            // offset within its window. For example, a start of 2000000 us with an
                            // offset of 500000 us gives 2500000 us. Ad periods and empty timelines
                            // keep the raw start position.
                            if (!timeline.isEmpty()
                                && !(mediaPeriodHolder.info as MediaPeriodInfo)
                                    .periodId.isAd()
                            ) {
                                val mediaPeriodInfo =
                                    mediaPeriodHolder.info as MediaPeriodInfo
                                val period = eventDispatcher.period
                                timeline.getPeriod(
                                    mediaPeriodInfo.periodId.periodUid,
                                    period
                                )
                                val j =
                                    mediaPeriodInfo.startPositionUs + period.positionInWindowUs
                                positionUs = j
                            } else {
                                positionUs = (mediaPeriodHolder.info as MediaPeriodInfo)
                                    .startPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before publishing, so the next batch starts without a
                    // latched discontinuity. The reason is left as it was.
                    eventDispatcher.pendingDiscontinuity = false
                    // When no discontinuity is reported, positionUs is passed still unset.
                    eventDispatcher.updatePlaybackInfo(
                        mediaPeriodHolder.info as MediaPeriodInfo,
                        1,
                        positionDiscontinuity,
                        eventDispatcher.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            1  -> LevelPlayNativeAd.e(
                first as LevelPlayNativeAd,
                second as IronSourceError
            )
            2  -> BitmapTarget.deliverBitmap(first as BitmapTarget, second as Bitmap)

            3  -> {
                // Once the lock has been acquired and released, event id 1013 is sent with a
                // LegacyListenerEvent built from 18.
                val observedState = first as SyncHolder
                // Waits until the lock is free before sending the event.
                synchronized(second as SyncLock) {

                }
                val state = observedState.listener
                val clientOptionsRequest = LegacyDeviceInfo.sdkInt
                val queueEntry = state.player
                val request = queueEntry.analytics
                // The event time comes from the queue tracker's reading period.
                request.sendEvent(request.createEventTime(request.queueTracker.readingPeriod as LegacyPeriodId), 1013, LegacyListenerEvent(18))
            }
            4  -> {
                // flush and release may throw. The finally block still opens the condition signal,
                // so a thread waiting on it is not left blocked, and the release counter is still
                // decremented.
                val trackRendererFactory = first as AudioTrack
                val chunkTransportLayer = second as ConditionSignal

                try {
                    trackRendererFactory.flush()
                    trackRendererFactory.release()
                } finally {
                    chunkTransportLayer.open()
                    // The counter and executor are shared by every sink, so they change only under
                    // releaseLock. Only the last pending release shuts the executor down and nulls
                    // it. For example, a count of 2 becomes 1 and the executor is kept, while a
                    // count of 1 becomes 0 and the executor is shut down.
                    synchronized(LegacyAudioSink.releaseLock) {
                        LegacyAudioSink.pendingReleaseCount -= 1
                        if (LegacyAudioSink.pendingReleaseCount == 0) {
                            LegacyAudioSink.releaseExecutor.shutdown()
                            LegacyAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            5  -> { var target = (second as UpdateTarget)
                val source = first as UpdateSource
                // The source's current state value is pushed into the target through the static
                // applyValue.
                UpdateTarget.applyValue(target, source.state.value)
            }
            6  -> {
                val notifyEntry = first as PlayerHolder
                // Waits until the lock is free before sending the event.
                synchronized(second as SyncLock) {

                }
                // This follows the same pattern as selector 3, except that event id 1013 carries
                // ListenerEvent(7) and the reading period is cast to AdRequestParams.
                val entry = notifyEntry.listener
                val vrpResponseCallbacks = DeviceInfo.sdkInt

                val chainObservers = entry.player
                val callbackSerializer = chainObservers.analytics
                callbackSerializer.sendEvent(callbackSerializer.createEventTime(callbackSerializer.queueTracker.readingPeriod as AdRequestParams), 1013, ListenerEvent(7))

            }
            7  -> { val sinkListener = first as SinkListener
                var session = second as PlayerSession
                val holder = (sinkListener.renderer as AudioRenderer).playerHolder
                val handler = holder.handler
                // A session event with code 2 is posted to the player holder's handler. If the
                // handler is null, the event is dropped without any error.
                handler?.post(SessionEventTask(holder, session, 2)) }
            8  -> {
                val view = second as Long
                // The second argument is cast to Long, so a boxed Int passed here throws
                // ClassCastException.
                AppLovinFullscreenActivity.e(first as AppLovinFullscreenActivity, view)}
            9   -> {
                val p = second as p2_2
                AppLovinFullscreenActivity.f(first as AppLovinFullscreenActivity, p)
            }
            10 -> com.applovin.impl.adview.a_2.a(first as com.applovin.impl.adview.a_2, second as MotionEvent)
            11 -> com.applovin.impl.adview.a_2.t(first as com.applovin.impl.adview.a_2, second as WebView)
            12 -> com.applovin.impl.adview.a_2.p(first as com.applovin.impl.adview.a_2, second as AppLovinAd)
            13 -> {
                val nativeAdManager = first as com.applovin.impl.sdk.nativeAd.b_2
                var nativeAd = second as AppLovinNativeAdImpl
                com.applovin.impl.sdk.nativeAd.b_2.e(nativeAdManager, nativeAd)

            }
            14 -> {
                 AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener, second as AppLovinAd)}
            15 -> { val receiver = first as androidx.localbroadcastmanager.content.a_2
                var message = second as Message
                val result = receiver.b as PendingResult
                try {
                    // The pending result is completed with whatever getString returns for "value",
                    // which is null when the bundle lacks that key. Any exception thrown while
                    // completing fails the result instead of escaping.
                    result.complete(message.getData().getString("value"))
                } catch (e: java.lang.Exception) {
                    result.fail(e)
                }
            }
            // Field c holds the full duration that is stored when playback position reads as zero.
            16 -> { val tracker = first as com.velvovik.adapters.exchange.rendering.video.m_2
                val videocreativeview = second as com.velvovik.adapters.exchange.rendering.video.b_2
                val videoDuration = tracker.c
                try {
                    val videoPlayerView = videocreativeview.getVideoPlayerView()
                    if (videoPlayerView != null) {
                        val currentPosition = (videoPlayerView as com.velvovik.adapters.exchange.rendering.video.f_2)
                            .getCurrentPosition()
                        // A value of -1 in h disables the cutoff. Otherwise, once the current
                        // position reaches h, a message with both durations is logged and playback
                        // is interrupted.
                        if (tracker.h != -1L && currentPosition >= tracker.h) {
                            com.velvovik.adapters.exchange.a_2.b(
                                2,
                                com.velvovik.adapters.exchange.rendering.video.b_2::class.java.getName(),
                                "VAST duration reached, video interrupted. VAST duration:" + tracker.h + " ms, Video duration: " + videoDuration + " ms"
                            )
                            videoPlayerView.n()
                            videoPlayerView.A.x()
                        }

                        // A position of 0 after some progress has already been stored is replaced
                        // by the full duration. Otherwise the live position is stored. For
                        // example, with a=4000, position 0 and c=15000, the stored value becomes
                        // 15000.
                        if (currentPosition == 0L && tracker.a > 0L) {
                            tracker.a = videoDuration
                        } else {
                            tracker.a = currentPosition
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // If reading the position fails, the failure is logged and the stored position
                    // keeps its previous value.
                    com.bykv.vk.openvk.preload.geckox.c.j.p(e, StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "m")
                }
            }
            17 -> { val controller = first as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                val r = second as Rect
                // The caller's Rect is filled in place with the view's visible area in global
                // coordinates, so the caller reads the result from that Rect.
                controller.c.getGlobalVisibleRect(r)}
            18 -> { val controller = first as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                // The screen, root view, ad view and default-view rectangles are recomputed, each
                // is passed to metrics.a with its paired rectangle, and the results are sent to
                // the JavaScript bridge as mraid calls.
                val callback = second as Runnable?
                val adView = controller.c
                val metrics = controller.i
                val context = controller.b
                // Without a context, the screen rectangles are not updated and keep their previous
                // values.
                if (context != null) {
                    val displayMetrics = context.getResources().getDisplayMetrics()
                    val width = displayMetrics.widthPixels
                    val height = displayMetrics.heightPixels
                    val screenRect = metrics.b
                    screenRect.set(0, 0, width, height)
                    metrics.a(screenRect, metrics.c)
                }

                // One two-element array is reused for every getLocationOnScreen call. Each call
                // overwrites x at index 0 and y at index 1 before they are read.
                val location = IntArray(2)
                val view: View? = controller.d()
                if (view != null) {
                    view.getLocationOnScreen(location)
                    val viewLeft = location[0]
                    val viewTop = location[1]
                    val viewWidth = view.width
                    val viewHeight = view.height
                    val rootRect = metrics.d
                    // Right is left plus width and bottom is top plus height. For example, a
                    // 300x250 view at (20, 100) gives (20, 100, 320, 350).
                    rootRect.set(viewLeft, viewTop, viewWidth + viewLeft, viewHeight + viewTop)
                    metrics.a(rootRect, metrics.e)
                }

                adView.getLocationOnScreen(location)
                val adLeft = location[0]
                val adTop = location[1]
                val adWidth = adView.width
                val adHeight = adView.height
                val adRect = metrics.f
                val defaultPosition = metrics.i_3
                val currentPosition = metrics.g
                adRect.set(adLeft, adTop, adWidth + adLeft, adHeight + adTop)
                metrics.a(adRect, currentPosition)

                controller.h.getLocationOnScreen(location)
                val defaultLeft = location[0]
                val defaultTop = location[1]
                val defaultWidth = controller.h.width
                val defaultHeight = controller.h.height
                val defaultRect = metrics.h
                defaultRect.set(defaultLeft, defaultTop, defaultWidth + defaultLeft, defaultHeight + defaultTop)
                metrics.a(defaultRect, defaultPosition)
                val maxSize = metrics.e
                // The max-size rectangle keeps only the size and is anchored at the origin.
                metrics.j = Rect(0, 0, maxSize.width(), maxSize.height())
                val bridge = controller.d
                val screenSize = metrics.c
                Locale.US
                // Each bridge call receives a JavaScript string built from the prefix, the two
                // numbers and the separators passed here.
                bridge.c(PairFormatter.format(screenSize.width(), screenSize.height(), "mraid.setScreenSize(", ", ", ");"))
                bridge.c(PairFormatter.format(maxSize.width(), maxSize.height(), "mraid.setMaxSize(", ", ", ");"))
                val left = currentPosition.left
                val top = currentPosition.top
                // Position calls carry four values. PairBuilder starts the string with left and
                // top, and PairJoiner appends width and height.
                bridge.c(PairJoiner.finish(currentPosition.width(), currentPosition.height(), ", ", ");",
                    PairBuilder.start(left, top, "mraid.setCurrentPosition(", ", ", ", ")))
                val defaultLeftEdge = defaultPosition.left
                val defaultTopEdge = defaultPosition.top
                bridge.c(PairJoiner.finish(defaultPosition.width(), defaultPosition.height(), ", ", ");",
                    PairBuilder.start(defaultLeftEdge, defaultTopEdge, "mraid.setDefaultPosition(", ", ", ", ")))
                val sizeRect = metrics.f
                // onSizeChange reports the ad view's raw rectangle, not the one produced by
                // metrics.a.
                bridge.c(PairFormatter.format(sizeRect.width(), sizeRect.height(), "mraid.onSizeChange(", ", ", ");"))

                // The optional callback runs only after all geometry has been sent.
                callback?.run()
                val queue = controller.j_2.d as LinkedList<*>
                // The finished request is removed from the head of the queue. removeFirst throws
                // NoSuchElementException if the queue is already empty.
                queue.removeFirst()
                // If another request is waiting, its e is set to the size of its a, and its f is
                // posted to its b.
                val next = queue.peekFirst() as com.velvovik.adapters.exchange.rendering.views.webview.mraid.h_2?
                com.velvovik.adapters.exchange.a_2.b(2, "zx", "Request finished. Queue size: " + queue.size)
                if (next != null) {
                    next.e = next.a.size
                    next.b.post(next.f)
                }}
            19 ->  { val controller = first as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                val js = second as String
                controller.d.b(js)}
            20 -> {
                 val wrapper = first as com.velvovik.adapters.google.wrapper.AdBridge
                var callback = second as MediationAdCallback
                // onVideoStart is called before onAdOpened only for the rewarded format, and only
                // when the callback really is a rewarded callback.
                if (wrapper.format === com.velvovik.sdk.AdFormat.REWARDED && callback is MediationRewardedAdCallback) {
                    callback.onVideoStart()
                }
                callback.onAdOpened()
            }
            21 -> {
                val first = first as MediationAdCallback
                val second = second as AdError

                // The base callback type has no show-failure method, so the callback is narrowed
                // by type. A callback of any other type receives nothing.
                if (first is MediationAppOpenAdCallback) {
                    first.onAdFailedToShow(second)
                } else if (first is MediationInterstitialAdCallback) {
                    first.onAdFailedToShow(second)
                } else if (first is MediationRewardedAdCallback) {
                    first.onAdFailedToShow(second)
                }
            }
            22 -> {
                val mediation = first as com.velvovik.internal.mediation.MediationController
                // The unit's cost per mille is applied as the floor before the controller
                // continues, so the next request sees that floor.
                mediation.applyFloor((second as com.velvovik.internal.mediation.WaterfallUnit).request.costPerMille)
                mediation.requestWaterfallOrResolve()
            }
            23 -> {
                val nativeContent = first as com.velvovik.internal.content.nativead.NativeAdHolder
                val errorb = second as AdFailure
                try {
                    // Any throwable from the callback is logged with its stack trace instead of
                    // leaving run().
                    nativeContent.callback.renderNativeAd(nativeContent, errorb)
                } catch (e: Throwable) {
                    AdLog.log(nativeContent, "On Ad Failed To Show " + Log.getStackTraceString(e), Log.ERROR)
                }
            }
            24 -> { val screenContent = first as com.velvovik.internal.content.screen.ScreenAd
                val impression = second as com.velvovik.internal.content.CasAdContent
                try {
                    val listener = screenContent.adRequest as com.velvovik.internal.content.screen.ScreenAdRequest
                    if (screenContent.dismissCallback != null) {
                        // The listener's default shown callback does nothing.
                    }
                } catch (e: Throwable) { AdLog.log(screenContent, "On Ad Shown " + Log.getStackTraceString(e), Log.ERROR) }}
            25 -> { val loader = first as com.velvovik.mediation.core.BidEventListener
                 val nativeAd = second as com.velvovik.internal.content.nativead.AdLoadRequest
                try {
                    (loader as com.velvovik.mediation.core.MediationNativeLoader).load(nativeAd)
                } catch (e: ActivityNotFoundException) {
                   // A missing Activity is reported as error code 0 with a fixed message. Any
                   // other throwable, including a failed cast of the loader, is wrapped in a
                   // ContentException that keeps the cause.
                   nativeAd.onError(AdFailure(0, "Required context (Activity) not found"))
                } catch (e: Throwable) {
                    nativeAd.onError(com.velvovik.internal.content.ContentException("Loader UI exception", e))
                }}
            26 -> { val first = first as Ref.ObjectRef<*>
                val second = second as LoadCallback
                // The loader is read from the ref when the task runs, so the value assigned last
                // before run() is the one used to find the adapter by casId.
                val adapter = com.velvovik.internal.main.AdRequestFactory.findAdapter((first.element as com.velvovik.internal.content.ContentLoader).adRequest.casId)
                second.loadAd(first.element as com.velvovik.internal.content.ContentLoader, adapter)}
            27 -> { val content = first as com.velvovik.internal.content.ContentLoader
                val error = second as AdFailure
                try {
                    // If the loader's own error handling throws, the exception is logged instead
                    // of propagated.
                    content.onError(error)
                } catch (e: Throwable) {
                    AdLog.log(content, "On Ad Failed " + Log.getStackTraceString(e), Log.ERROR)
                }}
            28 -> { val content = first as com.velvovik.internal.content.AbstractContentAd
                 val impression = second as com.velvovik.internal.content.CasAdContent
                try {
                    val screenContent = content as com.velvovik.internal.content.screen.ScreenAd
                    if (screenContent.dismissCallback != null) {
                        // The listener's default impression callback does nothing.
                    }
                } catch (e: Throwable) {
                    AdLog.log(content, "On Ad Impression " + Log.getStackTraceString(e), Log.ERROR)
                }}
            else  -> (first as com.velvovik.internal.integration.d_2).a(second as com.velvovik.internal.integration.c_2)
        }
    }

}
