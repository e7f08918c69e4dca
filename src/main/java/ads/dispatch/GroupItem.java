/*
 * Acts as one callback object for many unrelated listener interfaces. Each method casts the stored
 * target to the type that callback needs, then either forwards to a static helper or does the work
 * inline. The kind field picks the branch in the methods that serve several cases (apply, the
 * visibility callback, invoke and onApplyInsets); the other methods ignore it. The largest paths
 * update a download job's progress and notify its handler, turn a VAST response into video and
 * companion models and start their loader, and relay player values into listeners and metrics
 * collectors. A caller must pair each kind with a target of the matching type, since a mismatch
 * fails with ClassCastException only when that callback runs.
 */
package ads.dispatch;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.j5_2;
import com.chartboost.sdk.impl.bl;
import com.chartboost.sdk.impl.v2;
import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import bindings.GroupsBinding;

public final class GroupItem implements events.EventInvocation, listeners.ListenerEvent, BaseDivTabbedCardUi.Input, FunctionWithThrowable, OnSuccessListener, bl.b_2, insets.InsetsListener, transfer.ProgressListener, com.applovin.impl.sdk.d_2.b_2, com.velvovik.adapters.exchange.rendering.models.e_2, com.velvovik.adapters.exchange.rendering.views.a_2, com.velvovik.adapters.exchange.rendering.utils.broadcast.local.a_2 {
    // selects which of the callbacks below this instance performs
    public final int kind;
    /**
     * Object that every callback acts on. Each method casts it to its own expected type, so the
     * type must match the callback this instance will receive.
     */
    public final Object target;

    public GroupItem(int kind, Object origin, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public GroupItem(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public GroupItem(Object first, Object second, Object target, IOException error, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        // No kind check here: the target is cast to l_2 and handed to a static
        // FullscreenAdActivity helper, so any instance that receives this callback must hold that
        // type.
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l_2) this.target);
    }

    @Override
    public Object apply(Object value) {
        // Kind 10 treats the input as a LocationManager and passes it with the target to a static
        // helper on the target's own class. Every other kind treats the input as a j5_2 and passes
        // it to the static r helper with the target cast to e_2. The helper's result replaces the
        // argument and is returned.
        value = this.kind != 10 ? com.applovin.impl.sdk.ad.b_2.r((com.applovin.impl.sdk.ad.e_2) this.target, (j5_2) value) : io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.target, (LocationManager) value);
        return value;
    }

    @Override
    public void b(String value) {
        ((com.velvovik.adapters.exchange.rendering.views.base.a_2) this.target).b(value);
    }

    /**
     * Records download progress on the runner's current job. Bytes and percentage are stored on
     * every call, but a message is posted to the job's handler only when the reported content
     * length differs from the one stored last time, so repeated calls with the same length post
     * nothing. progressUs is stored as bytesDownloaded.
     */
    public void onProgress(final long contentLength, final long progressUs) {
        final download.DownloadJob job = ((download.DownloadRunner) this.target).download;
        // A runner with no job has nothing to update.
        if(job == null) {
            return;
        }

        // The percentage stays -1 when the length is -1 or 0, which also avoids dividing by zero.
        // For example, length 2000 and progress 500 give 500 * 100 / 2000 = 25.0.
        float percent = -1f;
        if(contentLength != -1 && contentLength != 0) {
            percent = progressUs * 100f / contentLength;
        }

        job.progress.bytesDownloaded = progressUs;
        job.progress.percentDownloaded = percent;
        // With the length unchanged since the last call, the stored values are enough and no
        // message is sent.
        if(contentLength == job.contentLength) {
            return;
        }

        // Stored before posting so that the next call with the same length returns at the check
        // above.
        job.contentLength = contentLength;
        final Handler handler = job.handler;
        if(handler == null) {
            return;
        }

        // A Message holds only two int args, so the 64-bit length is split: arg1 takes the high 32
        // bits, arg2 the low 32 bits, and the job travels as obj. The receiver has to recombine
        // them. For example, length 5,000,000,000 gives arg1 1 and arg2 705,032,704.
        handler.obtainMessage(10, ((int)(contentLength >> 32)), ((int)contentLength), job).sendToTarget();
    }

    @Override
    public void a(com.velvovik.adapters.exchange.rendering.models.internal.f_2 visibility) {
        // Kind 22 drives a rendering view from visibility; every other kind treats the target as a
        // web ad and forwards visibility and exposure to it.
        switch(this.kind) {
            case 22: {
                com.velvovik.adapters.exchange.api.rendering.c_2 renderingView = (com.velvovik.adapters.exchange.api.rendering.c_2) this.target;
                boolean visible = visibility.b;
                // Only a view that is visible and whose state k equals 2 moves to state 3, is
                // started through b.c(), is logged, and breaks before f. In every other case
                // f(visible) is called instead.
                if(visible) {
                    int state = renderingView.k;
                    if(state == 2) {
                        if(state == 2) {
                            renderingView.k = 3;
                            renderingView.b.c();
                        }
                        else {
                            com.velvovik.adapters.exchange.a_2.b(2, "zs", "play() can\'t play ".concat(com.bykv.vk.openvk.preload.geckox.c.j.B(state)));
                        }

                        com.velvovik.adapters.exchange.a_2.b(2, "zs", "handleVisibilityChange: auto show ".concat(com.bykv.vk.openvk.preload.geckox.c.j.B(renderingView.k)));
                        break;
                    }
                }

                // Reached when the view is hidden, or when it is visible but its state is not 2.
                renderingView.f(visible);
                break;
            }
            default: {
                com.velvovik.adapters.exchange.rendering.models.i_2 webAd = (com.velvovik.adapters.exchange.rendering.models.g_2) this.target;
                boolean visible = visibility.b;
                boolean firstExposure = visibility.c;
                com.velvovik.adapters.exchange.rendering.utils.exposure.a_2 exposure = visibility.a;
                // The impression event fires only when flag c (firstExposure) is set and the ad is
                // visible at that moment. A first exposure while hidden fires nothing here.
                if(firstExposure) {
                    if(visible) {
                        com.velvovik.adapters.exchange.a_2.b(2, "zx", "Impression fired");
                        webAd.c.a(com.velvovik.adapters.exchange.rendering.models.a_2.IMPRESSION);
                    }
                }

                ((com.velvovik.adapters.exchange.rendering.views.webview.e_2) webAd.h).onWindowFocusChanged(visible);
                // Window focus has already followed visibility on this call. Exposure is pushed to
                // the MRAID bridge only when the web view has an MRAID view with an interface.
                com.velvovik.adapters.exchange.rendering.views.webview.e_2 webView = (com.velvovik.adapters.exchange.rendering.views.webview.e_2) webAd.h;
                com.velvovik.adapters.exchange.rendering.views.webview.j mraidView = webView.n;
                if(mraidView != null && mraidView.getMRAIDInterface() != null) {
                    com.velvovik.adapters.exchange.rendering.views.webview.mraid.e_2 eventHandler = webView.n.getMRAIDInterface().d;
                    String exposureString = exposure.toString();
                    // The last exposure string sent is cached in eventHandler.d.f, so the
                    // JavaScript call runs only when the exposure text changes and identical
                    // consecutive reports are dropped. TextUtils.equals treats two nulls as equal.
                    if(!TextUtils.equals(exposureString, (String) eventHandler.d.f)) {
                        eventHandler.a(String.format("mraid.onExposureChange(\'%1$s\');", exposureString));
                        // The cache is updated after sending so the next identical value is
                        // skipped.
                        eventHandler.d.f = exposureString;
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles a VAST response for a video request. An error in b goes straight to the controller's
     * onError. Otherwise the two parsers are checked, a video model and possibly a companion model
     * are built from them, and a creative loader is started with both. Failed checks and
     * non-renderer exceptions end in processor.fail with a message, while a RendererException goes
     * to controller.onError.
     */
    public void d(final com.velvovik.adapters.exchange.rendering.models.internal.VastAdResponse response) {
        final adrequest.VideoAdRequest request = (adrequest.VideoAdRequest) this.target;
        final videoad.VideoAdController controller = (videoad.VideoAdController) request.listener;
        if(response.b == null) {
            vastflow.VastResponseProcessor processor = new vastflow.VastResponseProcessor();
            processor.controller = controller;
            com.velvovik.adapters.exchange.configuration.a_2 config = (com.velvovik.adapters.exchange.configuration.a_2) request.config;
            final com.velvovik.adapters.exchange.rendering.parser.VastParser[] parsers = response.c;
            // Each guard below calls fail and returns, so no model is ever built from incomplete
            // input.
            if(config == null) {
                processor.fail("Successful ad response but has a null config to continue ");
                return;
            }

            processor.config = config;
            if(parsers == null) {
                processor.fail("Parsers results are null.");
                return;
            }

            // Exactly two parsers are required. Index 0 supplies the ad list, per-event tracking,
            // impressions and clicks; index 1 supplies the URLs, the tracking object, the b, c and
            // l model fields, and the companion.
            if(parsers.length != 2) {
                processor.fail("2 VAST result parsers are required");
                return;
            }

            com.velvovik.adapters.exchange.rendering.parser.VastParser parser = parsers[0];
            processor.firstParser = parser;
            com.velvovik.adapters.exchange.rendering.parser.VastParser secondParser = parsers[1];
            processor.secondParser = secondParser;
            if(parser == null || secondParser == null) {
                processor.fail("One of parsers is null.");
                return;
            }

            try {
                // b, h and f run on the first parser, each given the parser itself, before its ad
                // list is read.
                parser.b(parser);
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser;
                parser.h(parser);
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser;
                parser.f(parser);
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser;
                // get(0) throws on an empty ad list; the generic catch below turns that into a
                // processor failure.
                com.velvovik.adapters.exchange.rendering.video.vast.l_2 firstAd = (com.velvovik.adapters.exchange.rendering.video.vast.l_2) ((ArrayList) parser.e.c).get(0);
                com.velvovik.adapters.exchange.rendering.video.vast.n_2 creative;
                com.velvovik.adapters.exchange.rendering.video.vast.k link;
                String errorUrl;
                // The error URL comes from the first ad's creative link c and stays null if any
                // link in that chain is missing.
                if(firstAd != null && (creative = firstAd.c) != null && (link = creative.c) != null) {
                    errorUrl = link.c;
                }
                else {
                    errorUrl = null;
                }

                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser;
                String vastNetworkUrlExchange = parser.c(parser);
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser;
                String exchangeUrl = parser.k(parser);
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser;
                String vastUrl = parser.j(parser);
                com.velvovik.adapters.exchange.rendering.parser.VastParser parser2 = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser;
                com.velvovik.adapters.exchange.rendering.video.vast.a_2 tracking = com.velvovik.adapters.exchange.rendering.parser.VastParser.m(parser2);
                // The error URL, possibly null, is handed on together with the exchange URL after
                // b_2.b.
                processor.applyTrackingUrls(com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.b(exchangeUrl), errorUrl);
                adcore.AdEnvironment context = adcore.AdEnvironment.getInstance();
                com.velvovik.adapters.exchange.rendering.loading.e_2 state = new com.velvovik.adapters.exchange.rendering.loading.e_2();
                com.velvovik.adapters.exchange.rendering.video.l_2 adModel = new com.velvovik.adapters.exchange.rendering.video.l_2(context, state, (com.velvovik.adapters.exchange.configuration.a_2) processor.config);
                adModel.k = new HashMap<>();
                parser = (com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser;
                adModel.l = parser.i(parser);
                adModel.m = com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.b(exchangeUrl);
                adModel.n = com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.b(vastUrl);
                adModel.p = tracking;
                String firstAdValue = ((com.velvovik.adapters.exchange.rendering.video.vast.l_2) ((ArrayList) ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser).e.c).get(0)).e;
                adModel.b = ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser).g();
                adModel.c = ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser).a();
                // Map k gets the first parser's URL list for every i_2 value. AD_IMPRESSION,
                // AD_CLICK and AD_ERROR are then overwritten with the lists built below.
                com.velvovik.adapters.exchange.rendering.video.i_2[] eventsList = com.velvovik.adapters.exchange.rendering.video.i_2.values();
                int i = 0;
                int length = eventsList.length;
                while(i < length) {
                    com.velvovik.adapters.exchange.rendering.video.i_2 eventType = eventsList[i];
                    adModel.k.put(eventType, ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser).p(eventType));
                    ++i;
                }

                final ArrayList error1 = new ArrayList();
                Iterator impressions = ((ArrayList) ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser).d).iterator();
                while(impressions.hasNext()) {
                    com.velvovik.adapters.exchange.rendering.video.vast.m_2 impression = (com.velvovik.adapters.exchange.rendering.video.vast.m_2) impressions.next();
                    ((List)error1).add(impression.c);
                }

                adModel.k.put(com.velvovik.adapters.exchange.rendering.video.i_2.AD_IMPRESSION, error1);
                ArrayList clicks = new ArrayList();
                Iterator clickIterator = ((ArrayList) ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.firstParser).c).iterator();
                while(clickIterator.hasNext()) {
                    com.velvovik.adapters.exchange.rendering.video.vast.g_2 click = (com.velvovik.adapters.exchange.rendering.video.vast.g_2) clickIterator.next();
                    clicks.add(click.c);
                }

                adModel.k.put(com.velvovik.adapters.exchange.rendering.video.i_2.AD_CLICK, clicks);
                ArrayList errors = new ArrayList();
                // AD_ERROR always holds exactly one entry, and that entry is null when no error
                // URL was found.
                errors.add(errorUrl);
                adModel.k.put(com.velvovik.adapters.exchange.rendering.video.i_2.AD_ERROR, errors);
                adModel.o = vastNetworkUrlExchange;
                ArrayList models = new ArrayList();
                models.add(adModel);
                // The companion model is created on every successful parse but joins models only
                // when the second parser's first ad yields a companion.
                com.velvovik.adapters.exchange.rendering.models.c_2 companionModel = new com.velvovik.adapters.exchange.rendering.models.c_2(context, state, (com.velvovik.adapters.exchange.configuration.a_2) processor.config);
                companionModel.j = true;
                com.velvovik.adapters.exchange.rendering.video.vast.h_2 companion = com.velvovik.adapters.exchange.rendering.parser.VastParser.n(((com.velvovik.adapters.exchange.rendering.video.vast.l_2) ((ArrayList) ((com.velvovik.adapters.exchange.rendering.parser.VastParser) processor.secondParser).e.c).get(0)).c);
                if(companion != null) {
                    com.velvovik.adapters.exchange.rendering.video.vast.k companionLink = companion.i;
                    com.velvovik.adapters.exchange.rendering.video.vast.k companionCreative = companion.h;
                    // Case 3 builds an HTML block whose link points at the creative's c and whose
                    // image comes from companion.e.c. Cases 2 and 1 copy markup from f or g, and
                    // any other value leaves d unset.
                    switch(com.velvovik.adapters.exchange.rendering.parser.VastParser.o(companion)) {
                        default: {
                            break;
                        }
                        case 3: {
                            companionModel.d = "<div id=\"ad\" align=\"center\">\n<a href=\"" + companionCreative.c + "\">\n" + "<img src=\"" + (String) companion.e.c + "\"></a>\n" + "</div>";
                            break;
                        }
                        case 2: {
                            companionModel.d = companion.f.c;
                            break;
                        }
                        case 1: {
                            companionModel.d = companion.g.c;
                            break;
                        }
                    }

                    if(companionCreative != null) {
                        companionModel.i = companionCreative.c;
                    }

                    if(companionLink != null) {
                        ArrayList companionClicks = new ArrayList();
                        companionClicks.add(companionLink.c);
                        companionModel.e.put(com.velvovik.adapters.exchange.rendering.models.a_2.CLICK, companionClicks);
                    }

                    // Only the first tracker whose event name equals creativeView is used. Its URL
                    // becomes the companion's IMPRESSION list only when b_2.d returns true for it.
                    ArrayList trackers = companion.j;
                    com.velvovik.adapters.exchange.rendering.video.vast.r_2 creativeViewTracker = null;
                    if(trackers != null) {
                        Iterator trackerIterator = trackers.iterator();
                        while(trackerIterator.hasNext()) {
                            com.velvovik.adapters.exchange.rendering.video.vast.r_2 tracker = (com.velvovik.adapters.exchange.rendering.video.vast.r_2) trackerIterator.next();
                            if(tracker.c.equals("creativeView")) {
                                creativeViewTracker = tracker;
                                break;
                            }
                        }
                    }

                    if(creativeViewTracker != null) {
                        String impressionUrl = creativeViewTracker.d;
                        if(com.velvovik.adapters.exchange.rendering.utils.helpers.b_2.d(impressionUrl)) {
                            ArrayList companionImpressions = new ArrayList();
                            companionImpressions.add(impressionUrl);
                            companionModel.e.put(com.velvovik.adapters.exchange.rendering.models.a_2.IMPRESSION, companionImpressions);
                        }
                    }

                    // Fields b and c are parsed from companion strings c and d. A non-numeric
                    // value throws NumberFormatException, which the outer generic catch reports as
                    // a failure.
                    companionModel.b = Integer.parseInt(companion.c);
                    companionModel.c = Integer.parseInt(companion.d);
                    companionModel.a = new com.velvovik.adapters.exchange.configuration.a_2();
                    companionModel.a.h = 2;
                    companionModel.h = false;
                    models.add(companionModel);
                    // Set only when a companion model was added after the video model.
                    adModel.j = true;
                }

                try {
                    // The context comes from a weak reference and can be null once released. The
                    // loader receives the models in order, video model first.
                    Context context2 = (Context) ((WeakReference) controller.contextRef).get();
                    GroupsBinding binding = (GroupsBinding) controller.binding;
                    com.velvovik.adapters.exchange.rendering.loading.f_2 creativeLoader = new com.velvovik.adapters.exchange.rendering.loading.f_2(context2, models, null, binding, controller);
                    System.currentTimeMillis();
                    // Stored before b() is called, so the controller holds the loader even when
                    // b() throws.
                    controller.creativeLoader = creativeLoader;
                    creativeLoader.b();
                }
                catch(com.velvovik.adapters.exchange.api.exceptions.RendererException exception3) {
                    controller.onError(exception3);
                }
            }
            catch(com.velvovik.adapters.exchange.api.exceptions.RendererException exception) {
                // A RendererException from parsing or model building is reported to the controller
                // rather than through processor.fail.
                controller.onError(exception);
                return;
            }
            catch(Exception exception) {
                // Any other exception, such as an empty ad list or a bad number, is logged and
                // reported through processor.fail.
                com.velvovik.adapters.exchange.a_2.a("zv", "Video failed with: " + exception.getMessage());
                processor.fail("Video failed: " + exception.getMessage());
            }

            return;
        }

        // The response already carries an error, so it is reported without any parsing.
        controller.onError(response.b);
    }

    @Override
    public List getTabs() {
        // DivTabsBinder derives the tab list from the target list on every call.
        return DivTabsBinder.a(((ArrayList)this.target));
    }

    @Override
    public void invoke(final Object listener) {
        final int i = this.kind;
        final Object value = this.target;
        switch(i) {
            case 0: {
                media.MediaMetadata metadata = (media.MediaMetadata) value;
                media.PlayerListener playerListener = (media.PlayerListener) listener;
                int token = Player.initToken;
                playerListener.onMediaMetadataChanged(metadata);
                break;
            }
            case 1: {
                media.TrackSelectionParameters parameters = (media.TrackSelectionParameters) value;
                media.PlayerListener playerListener = (media.PlayerListener) listener;
                int token = Player.initToken;
                playerListener.onTrackSelectionParametersChanged(parameters);
                break;
            }
            case 2: {
                captions.CueSet cues = (captions.CueSet) value;
                ((media.PlayerListener) listener).onCues(cues);
                break;
            }
            case 3: {
                // The metadata is read from the player when the event is dispatched, not when this
                // object was created.
                PlayerComponentListener callbacks = (PlayerComponentListener) value;
                ((media.PlayerListener) listener).onMediaMetadataChanged(callbacks.player.mediaMetadata);
                break;
            }
            case 4: {
                media.Metadata metadata = (media.Metadata) value;
                ((media.PlayerListener) listener).onMetadata(metadata);
                break;
            }
            case 6: {
                playerkit.PlaybackFailure failure = (playerkit.PlaybackFailure) value;
                ((metrics.PlaybackMetricsCollector) listener).pendingError = failure;
                break;
            }
            case 7: {
                DecoderStats stats = (DecoderStats) value;
                metrics.PlaybackMetricsCollector collector = (metrics.PlaybackMetricsCollector) listener;
                // The counters accumulate across calls, so two events with 3 and 2 dropped buffers
                // raise droppedFrames by 5 in total.
                collector.droppedFrames += stats.droppedBuffers;
                collector.playedFrames += stats.renderedBuffers;
                break;
            }
            case 8: {
                mediaload.LoadEventData data = (mediaload.LoadEventData) value;
                metrics.PlaybackMetricsCollector collector = (metrics.PlaybackMetricsCollector) listener;
                // Only the load's data type is kept, stored as the I/O error type.
                collector.ioErrorType = data.dataType;
                break;
            }
            case 11: {
                media.PlaybackError error = (media.PlaybackError) value;
                ((analytics.MediaMetricsCollector) listener).pendingPlayerError = error;
                break;
            }
            case 12: {
                DecoderStats stats = (DecoderStats) value;
                analytics.MediaMetricsCollector collector = (analytics.MediaMetricsCollector) listener;
                collector.droppedFrames += stats.droppedBuffers;
                collector.playedFrames += stats.renderedBuffers;
                break;
            }
            default: {
                source.MediaLoadInfo info = (source.MediaLoadInfo) value;
                analytics.MediaMetricsCollector collector = (analytics.MediaMetricsCollector) listener;
                collector.ioErrorType = info.dataType;
                break;
            }
        }
    }

    @Override
    public insets.WindowInsetsState onApplyInsets(final View view, final insets.WindowInsetsState insetsState) {
        // Kind 19 delegates to a static FullscreenAdActivity helper. Every other kind pads the
        // FrameLayout target with the edges from getInsets and returns CONSUMED instead of the
        // incoming state.
        switch(this.kind)
        {
            case 19:
            {

                return FullscreenAdActivity.a(((FullscreenAdActivity)this.target),

                       view,

                       insetsState);
            }
            default:
            {

                View container = (FrameLayout) this.target;
                geometry.EdgeInsets edges = insetsState.impl.getInsets(647);
                // Padding is replaced on every call rather than added to, so repeated dispatches
                // do not stack.
                container.setPadding(edges.left, edges.top, edges.right, edges.bottom);

                return insets.WindowInsetsState.CONSUMED;
            }
        }
    }

    @Override
    public void onSuccess(final Object result) {
        // The result and the target, cast to SuccessReceiver, are handed to a static helper in v2.
        v2.a(((SuccessReceiver)this.target), result);
    }

    @Override
    public void a(com.applovin.impl.sdk.d_2.a_2 state) {
        // The new state and the target, cast to e_2, are passed to the static d helper on that
        // class.
        com.applovin.impl.sdk.e_2.d((com.applovin.impl.sdk.e_2) this.target, state);
    }
}
