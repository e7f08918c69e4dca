/*
 * Defers one of many unrelated calls behind a single Runnable: the integer opcode in b picks which
 * call run() makes, with d as the receiver or first argument and c and e as the other two values.
 * The fields are final and set only by the constructors, so the opcode and its inputs are fixed
 * once built. Each case casts the fields to the types it expects, so the opcode and the stored
 * objects must be paired correctly or run() throws a ClassCastException when it executes, not when
 * the task is built. Opcodes 0 to 25 have their own cases and every other value falls to the
 * default forwarding branch.
 */
package com.mbridge.msdk.config.manager;

import ads.dispatch.FontMetadataLoader;
import ads.dispatch.SourceList;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.webkit.ValueCallback;

import listutil.FrozenList;
import listutil.SnapshotList;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import mediaevents.NavigatorOptions;
import mediaevents.NavOptionsBuilder;
import mediaevents.LoadEventData;
import mediaevents.SessionTimeline;

import fontloading.LoaderCallback;
import fontloading.FontRequestWorker;
import fontloading.FontProviderConfig;

import adslots.AdSlotInfo;

import intenttasks.InMobiLoadTask;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.L0;
import io.appmetrica.analytics.impl.b0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import adresponses.AdResponseHandler;
import adresponses.AdRequestListener;

import transportcore.BannerAdHolder;

import transportbackends.TransportBackend;

import forwarding.ForwardingListener;

import guarding.SyncGuard;

import yads.bt1;
import yads.cl;
import yads.cl3;
import yads.cn1;
import yads.co1;
import yads.dj3;
import yads.dn1;
import yads.gl3;
import yads.im1;
import yads.l00;
import yads.m51;
import yads.nx0;
import yads.pk0;
import yads.qk0;
import yads.um1;
import yads.va0;
import yads.vt1;
import yads.zm1;

import queuetracking.ExchangeAdContainer;

import playback.PlayerHandle;
import playback.PlayerHost;
import playback.PeriodInfo;

public final class b_2 implements Runnable {
    /**
     * b is the opcode, d the receiver, c the first argument and e the second; the cases do not all
     * read c and e in that order, so check each case before changing what a constructor stores
     * where.
     */
    public final int b; public final Object d; public final Object c; public final Object e;
    /** Told how a scheduled event ended (case 23 only): null on success, else the failure. */
    public schedulecallbacks.ScheduleCallback scheduleCallback;
    /**
     * Stores the values in the order given and takes the opcode last, so a caller that swaps
     * receiver and arguments gets a cast failure only once run() executes.
     */
    public b_2(Object receiver, Object firstArg, Object secondArg, int opcode) { this.b = opcode; this.d = receiver; this.c = firstArg; this.e = secondArg; }
    // Same as the four-argument form, but the two arguments arrive in swapped order.
    public b_2(Object receiver, Object secondArg, Object firstArg, boolean updatedFlag, int opcode) { this.b = opcode; this.d = receiver; this.e = secondArg; this.c = firstArg; }
    /**
     * The only constructor that sets scheduleCallback and it fixes the opcode at 23, so
     * scheduleCallback stays null for tasks built by the other constructors, and case 23 would
     * fail on it if that opcode came from them.
     */
    public b_2(eventscheduling.EventScheduler scheduler, BannerAdHolder batch, schedulecallbacks.ScheduleCallback scheduleCallback, transportcore.TransportEvent event) { this.b = 23; this.d = scheduler; this.c = batch; this.e = event; this.scheduleCallback = scheduleCallback; }
    /**
     * Executes only the one call that the opcode selects.
     */
    @Override public final void run() {
        switch (b) {
            // Passes d, then c, then e in field order.
            case 0: a_2.a((a_2) this.d, (String) this.c, (Context) this.e); break;
            // Reads e before c here: the error goes ahead of the string.
            case 1: LoadOperationState.b((LoadOperationState) this.d, (UnityAds.UnityAdsLoadError) this.e, (String) this.c); break;
            // Also passes e before c, with the listener in d given as the first argument of a
            // static call.
            case 2: SdkProperties.a((IUnityAdsInitializationListener) this.d, (UnityAds.UnityAdsInitializationError) this.e, (String) this.c); break;
            case 3: WebView.b((WebView) this.d, (String) this.c, (ValueCallback) this.e); break;
            // d holds the reason rather than a receiver, so every value is an argument of a static
            // call.
            case 4: AnalyticsClient.d((Sdk.SDKError.Reason) this.d, (String) this.c, (LogEntry) this.e); break;
            case 5: AssetDownloader.a((DownloadRequest) this.d, (AssetDownloader) this.c, (AssetDownloadListener) this.e); break;
            // Hands the loader, placement and response, in field order, to a static helper.
            case 6: DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.d, (Placement) this.c, (Response) this.e); break;
            // Unpacks the index and timeline from the options in d and gives them, with the load
            // event data in e, to the builder's onLoadEvent.
            case 7: final NavigatorOptions args = (NavigatorOptions) this.d; NavOptionsBuilder builder = (NavOptionsBuilder) this.c; LoadEventData destination = (LoadEventData) this.e; builder.onLoadEvent(args.index, args.timeline, destination); break;
            // The provider lookup throws when it finds nothing, and that exception lands in the
            // catch like any other. The executor is set under the worker's lock before load is
            // called, so the worker's executor is already pool when loading starts. Any Throwable
            // from lookup, cast or load goes to callback.onFailed and shuts the pool down, so it
            // accepts no further work after a failure.
            case 8: FontMetadataLoader dispatcher = (FontMetadataLoader) this.d; loadcallbacks.LoadCallback callback = (loadcallbacks.LoadCallback) this.c; ThreadPoolExecutor pool = (ThreadPoolExecutor) this.e; try { FontProviderConfig info = fontproviders.LinkOpener.findProvider(dispatcher.context); if (info == null) throw new RuntimeException("EmojiCompat font provider not available on this device."); FontRequestWorker worker = (FontRequestWorker) info.worker; synchronized (worker.lock) { worker.executor = pool; } info.worker.load(new LoaderCallback(callback, pool)); } catch (Throwable t) { callback.onFailed(t); pool.shutdown(); } break;
            // The finally block completes the task with null even when handleIntent throws; that
            // exception still leaves run() after setResult.
            case 9: InMobiLoadTask task = (InMobiLoadTask) this.d; Intent result = (Intent) this.c; TaskCompletionSource<Void> completion = (TaskCompletionSource<Void>) this.e; try { task.handleIntent(result); } finally { completion.setResult(null); } break;
            // Cases 10 to 17 only forward the fields: cases 11, 12, 14, 15 and 16 call a method on
            // d, while 10, 13 and 17 pass d as the first argument of a static call.
            case 10: bt1.a((bt1) this.d, (String) this.c, (Throwable) this.e); break;
            case 11: ((cl) this.d).b((nx0) this.c, (va0) this.e); break;
            case 12: ((cn1) this.d).a((dn1) this.c, (im1) this.e); break;
            case 13: co1.a((co1) this.d, (gl3) this.c, (cl3) this.e); break;
            case 14: ((dj3) this.d).b((nx0) this.c, (va0) this.e); break;
            case 15: ((pk0) this.d).a((qk0) this.c, (Exception) this.e); break;
            case 16: ((um1) this.d).a((m51) this.c, (zm1) this.e); break;
            // Case 17 passes e before c.
            case 17: vt1.a((vt1) this.d, (Context) this.e, (l00) this.c); break;
            // Cases 18, 19 and 20 all pass the e value ahead of the c value.
            case 18: L0.a((L0) this.d, (PluginErrorDetails) this.e, (String) this.c); break;
            case 19: b0_2.a((b0_2) this.d, (Context) this.e, (AppMetricaLibraryAdapterConfig) this.c); break;
            case 20: ((io.appmetrica.analytics.impl.u1_2) this.d).b((Context) this.e, (AppMetricaConfig) this.c); break;
            // e is passed uncast as a plain Object, so this case sets no type on it.
            case 21: com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a((d_2) this.d, (String) this.c, this.e); break;
            // c is cast to the handler only at the call; the slot supplies the index and key, and
            // the listener comes from e.
            case 22: AdSlotInfo slot = (AdSlotInfo) this.d; Object handler = this.c; AdRequestListener listener2 = (AdRequestListener) this.e; ((AdResponseHandler) handler).handle(slot.index, slot.key, listener2); break;
            // An unknown backend name is logged and its IllegalArgumentException handed to the
            // callback. A known backend decorates the event, and the store then runs the follow-up
            // task under its guard. Any exception while scheduling is logged and handed on too.
            case 23: { final eventscheduling.EventScheduler eventsRepository = (eventscheduling.EventScheduler) this.d; final BannerAdHolder batch = (BannerAdHolder) this.c; String backendName = batch.backendName; final transportcore.TransportEvent encodedEvent = (transportcore.TransportEvent) this.e; eventsRepository.getClass(); Logger logger = eventscheduling.EventScheduler.LOGGER; try { TransportBackend backend = eventsRepository.backendRegistry.get(backendName); if (backend == null) { String errorMsg = "Transport backend '" + backendName + "' is not registered"; logger.warning(errorMsg); scheduleCallback.onSchedule(new IllegalArgumentException(errorMsg)); } else { final transportcore.TransportEvent finalEvent = ((backendimpl.BackendAdapter) backend).decorate(encodedEvent); SyncGuard syncManager = eventsRepository.guard; final grouptasks.GroupTask scheduledCallback = new grouptasks.GroupTask(eventsRepository, batch, finalEvent, 8); ((eventstore.EventStore) syncManager).runGuarded(scheduledCallback); scheduleCallback.onSchedule(null); } } catch (Exception e) { logger.warning("Error scheduling event " + e.getMessage()); scheduleCallback.onSchedule(e); } break; }
            // Passes listener, string and throwable in field order to a static call.
            case 24: UnityAds.a((IUnityAdsShowListener) this.d, (String) this.c, (Throwable) this.e); break;
            // getClass() on the player makes a null player fail before any state changes, and a
            // null tracker throws a NullPointerException. The queue is replaced with a frozen copy
            // of the snapshot. For a snapshot [A, B], playing becomes A and reading becomes e,
            // which must not be null; an empty snapshot leaves playing and reading unchanged.
            // current is only computed when it is null, from the player, queue, playing and
            // period. The tracker is then updated with the player's current timeline.
            case 25: { PlayerHost storage = (PlayerHost) this.d; listutil.QueueSnapshot snapshot = (listutil.QueueSnapshot) this.c; SessionTimeline timelineToTransmit = (SessionTimeline) this.e; playbackanalytics.SessionEventLoop engine = storage.collector; SnapshotList timelines = snapshot.toList(); ExchangeAdContainer model = engine.tracker; PlayerHandle virtualTimeline = engine.player; virtualTimeline.getClass(); if (model == null) throw null; model.queue = FrozenList.copyOf(timelines); if (!timelines.isEmpty()) { model.playing = (SessionTimeline) timelines.get(0); if (timelineToTransmit == null) throw null; model.reading = timelineToTransmit; } if ((SessionTimeline) model.current == null) model.current = ExchangeAdContainer.findCurrent(virtualTimeline, (FrozenList) model.queue, (SessionTimeline) model.playing, (PeriodInfo) model.period); model.updateTimelines(virtualTimeline.getCurrentTimeline()); break; }
            // Reached by any opcode outside 0 to 25. The Pair in c supplies the index (first) and
            // the timeline (second), and the owner's event listener receives them with the load
            // event data, as in case 7.
            default: { final ForwardingListener sswTransformer = (ForwardingListener) this.d; Pair<Integer, SessionTimeline> location = (Pair<Integer, SessionTimeline>) this.c; LoadEventData destination2 = (LoadEventData) this.e; SourceList ssw = (SourceList) sswTransformer.owner; Integer itemCount = location.first; SessionTimeline parentTimeline = location.second; ((playbackanalytics.SessionEventLoop) ssw.eventListener).onLoadEvent(itemCount, parentTimeline, destination2); break; }
        }
    }
}
