// Stand-in for Mintegral's MBMediaView: the view a native campaign's media goes into; a click on it is an ad click.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private OnMBMediaViewListener listener;
    private Campaign campaign;

    public MBMediaView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null && campaign != null) listener.onVideoAdClicked(campaign);
        });
    }

    /**
     * Empty in this stub, so the sound never changes; the SDK's view mutes or unmutes the playing
     * video.
     */
    public void setVideoSoundOnOff(boolean on) {}

    public void setOnMediaViewListener(OnMBMediaViewListener listener) { this.listener = listener; }

    public void setAllowVideoRefresh(boolean allow) {}

    public void setNativeAd(Campaign campaign) { this.campaign = campaign; }

    /** Spelled as the SDK spells it. */
    public void destory() {
        listener = null;
        campaign = null;
    }
}
