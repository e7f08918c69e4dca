/*
 * Routes a View click to one of many actions, chosen by an integer fixed at construction, so one
 * listener class can serve many call sites. Each instance pairs an action number with a target
 * object. onClick casts the target to the type that number expects. It then either does the work
 * inline or passes the target and the clicked view to a static handler on the target's class.
 * Inline branches change a player's track selection parameters and its settings popup, start
 * overflow-menu animators, toggle visibility or state, and post work to the main thread.
 */
package app.tasks;

import ads.dispatch.ExoPlayerImpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import binding.GroupsBinding;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.common.fmb;
import com.chartboost.sdk.impl.c9_2;
import com.chartboost.sdk.impl.cl;
import com.chartboost.sdk.impl.r9_2;
import com.inmobi.media.A3;
import com.inmobi.media.M3;
import com.inmobi.media.sm;
import com.inmobi.media.tm;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.pro.best.active.group.app.R;
import com.yandex.div.core.view2.errors.ErrorView;

import playerapi.PlaybackPlayer;
import playerbase.PlayerBase;
import trackselection.TrackSelectionParams;
import trackselection.TrackSelectionParamsBuilder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it never changes after construction, so each instance
     * always runs the same action.
     */
    public final int actionId;
    /**
     * Must be an instance of the type that actionId's branch casts to, or onClick throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Numbers 0 to 28 each have their own case; anything else, negatives included, falls to
        // the default branch.
        switch (this.actionId) {
            case 0:
                SettingsDialog.handleSettingsClick((SettingsDialog) this.target);
                break;
            case 1:
                SettingsDialog audioDialog = ((TrackSelectionHolder) this.target).settingsDialog;
                PlaybackPlayer audioPlayer = audioDialog.player;
                // Nothing happens, and the popup stays open, when the dialog has no player or the
                // player does not report command 29 as available.
                if (audioPlayer != null && ((PlayerBase) audioPlayer).isCommandAvailable(29)) {
                    TrackSelectionParams audioParams = ((ExoPlayerImpl) audioDialog.player).getTrackSelectionParameters();
                    PlaybackPlayer currentAudioPlayer = audioDialog.player;
                    // Calling getClass() on the parameters throws NullPointerException right here
                    // if the player returned null, before a builder is made from them.
                    audioParams.getClass();
                    TrackSelectionParamsBuilder audioBuilder = new TrackSelectionParamsBuilder(audioParams);
                    // The builder starts as a copy of the current parameters, so only overrides of
                    // type 1 are cleared and type 1 is enabled; other settings carry over into the
                    // new TrackSelectionParams.
                    audioBuilder.clearOverridesOfType(1);
                    audioBuilder.enableTrackType(1);
                    ((ExoPlayerImpl) currentAudioPlayer).setTrackSelectionParameters(new TrackSelectionParams(audioBuilder));
                    TrackNames trackNames = audioDialog.trackNames;
                    // Slot 1 of the dialog's track descriptions is set to the "auto" string so the
                    // settings menu shows the new choice, then the popup closes.
                    trackNames.descriptions[1] = audioDialog.getResources().getString(R.string.exo_track_selection_auto);
                    audioDialog.settingsWindow.dismiss();
                }
                break;
            case 2:
                OptionViewHolder optionViewHolder = (OptionViewHolder) this.target;
                SettingsDialog settingsDialog = optionViewHolder.settingsDialog;
                int bindingAdapterPosition = optionViewHolder.getBindingAdapterPosition();
                View view2 = settingsDialog.anchorView;
                // Position 0 opens the first submenu and position 1 the second, both anchored to
                // the dialog's anchor view.
                if (bindingAdapterPosition == 0) {
                    settingsDialog.showSubmenu(settingsDialog.firstOptionHolder, view2);
                    break;
                } else if (bindingAdapterPosition == 1) {
                    settingsDialog.showSubmenu(settingsDialog.secondOptionHolder, view2);
                    break;
                } else {
                    // Any other position, including a negative one, closes the popup without
                    // opening a submenu.
                    settingsDialog.settingsWindow.dismiss();
                    break;
                }
            case 3:
                SettingsDialog textDialog = ((TrackSelectionHolder) this.target).settingsDialog;
                PlaybackPlayer textPlayer = textDialog.player;
                if (textPlayer != null && ((PlayerBase) textPlayer).isCommandAvailable(29)) {
                    TrackSelectionParams textParams = ((ExoPlayerImpl) textDialog.player).getTrackSelectionParameters();
                    PlaybackPlayer currentTextPlayer = textDialog.player;
                    textParams.getClass();
                    TrackSelectionParamsBuilder textBuilder = new TrackSelectionParamsBuilder(textParams);
                    textBuilder.clearOverridesOfType(3);
                    // -3 has every bit set except the bit worth 2, so all selection flags but that
                    // one are ignored. Unlike case 1, no track description is updated before the
                    // popup closes.
                    textBuilder.ignoredSelectionFlags = -3;
                    ((ExoPlayerImpl) currentTextPlayer).setTrackSelectionParameters(new TrackSelectionParams(textBuilder));
                    textDialog.settingsWindow.dismiss();
                }
                break;
            case 4:
                OverflowMenu overflowMenu = (OverflowMenu) this.target;
                // A pending hide is cancelled first, so even a click on a view with neither id
                // below still cancels it.
                overflowMenu.cancelPendingHide();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowMenu.showAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowMenu.hideAnimator.start();
                }
                break;
            case 5:
                // Cases 5 to 11 and 18 to 28 only cast the target and hand it, with the clicked
                // view, to a static method on a class matching the import.
                c9_2.a((c9_2) this.target, view);
                break;
            case 6:
                cl.a((cl) this.target, view);
                break;
            case 7:
                r9_2.b.a((r9_2) this.target, view);
                break;
            case 8:
                ErrorView.d((ErrorView) this.target, view);
                break;
            case 9:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                break;
            case 10:
                TTWebsiteActivity.b((TTWebsiteActivity) this.target, view);
                break;
            case 11:
                fmb.a((fmb) this.target, view);
                break;
            case 12:
                com.velvovik.adapters.exchange.api.rendering.c_2 renderingController = (com.velvovik.adapters.exchange.api.rendering.c_2) this.target;
                // k is set to 2 before c() runs, so c() reads the new value.
                renderingController.k = 2;
                renderingController.c();
                break;
            case 13:
                com.velvovik.adapters.exchange.rendering.mraid.methods.k mraidMethod = (com.velvovik.adapters.exchange.rendering.mraid.methods.k) this.target;
                com.velvovik.adapters.exchange.rendering.views.webview.j mraidWebView = mraidMethod.c;
                Context context = mraidWebView.getContext();
                // The binding is built from the web view's context even when that context is null;
                // the null check below only decides whether it is posted.
                GroupsBinding groupsBinding = new GroupsBinding(context, mraidMethod.d, mraidWebView);
                if (context == null) {
                    com.velvovik.adapters.exchange.a_2.a("zt", "Context is null");
                } else {
                    // The runnable is posted to the main looper, so it runs on the UI thread after
                    // this click handler returns, not inline.
                    new Handler(Looper.getMainLooper()).post(new com.velvovik.adapters.exchange.rendering.mraid.methods.e_2(groupsBinding, 0));
                }
                // This call runs in both branches, whether or not the context was null.
                mraidMethod.e.c(mraidWebView);
                break;
            case 14:
                TextView textView = (TextView) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so a GONE view becomes visible; a VISIBLE
                // or INVISIBLE view becomes GONE.
                if (textView.getVisibility() == 8) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                }
                break;
            case 15:
                com.velvovik.adapters.exchange.rendering.views.b_2 toggleView = (com.velvovik.adapters.exchange.rendering.views.b_2) this.target;
                // State 1 moves to 2; any other value, such as 0 or 2, moves to 1, so repeated
                // clicks alternate between 1 and 2.
                if (toggleView.b == 1) {
                    toggleView.a(2);
                } else {
                    toggleView.a(1);
                }
                break;
            case 16:
                // The target is cast to String and passed as is.
                com.velvovik.internal.services.k.e.L((String) this.target);
                break;
            case 17:
                ((com.google.android.material.datepicker.m_2) this.target).c();
                throw null;
            case 18:
                A3.a((A3) this.target, view);
                break;
            case 19:
                M3.a((M3) this.target, view);
                break;
            case 20:
                sm.a((tm) this.target, view);
                break;
            case 21:
                MoreOfferContainerView.c((MoreOfferContainerView) this.target, view);
                break;
            case 22:
                SoundImageView.b((SoundImageView) this.target, view);
                break;
            case 23:
                ComponentButton.a((ComponentButton) this.target, view);
                break;
            case 24:
                ComponentFrameLayout.a((ComponentFrameLayout) this.target, view);
                break;
            case 25:
                ComponentGridView.a((ComponentGridView) this.target, view);
                break;
            case 26:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) this.target, view);
                break;
            case 27:
                ComponentImageView.a((ComponentImageView) this.target, view);
                break;
            case 28:
                ComponentInduceClickView.a((ComponentInduceClickView) this.target, view);
                break;
            // Also reached for numbers above 28 or below 0, which all cast the target to
            // ComponentLinearLayout.
            default:
                ComponentLinearLayout.a((ComponentLinearLayout) this.target, view);
                break;
        }
    }
}
