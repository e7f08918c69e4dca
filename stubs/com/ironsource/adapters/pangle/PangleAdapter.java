// Stand-in for ironSource's own Pangle adapter; DispatchTask case 8 runs its banner load step (R8 name e; not rebuilt: does nothing).
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;

public class PangleAdapter {
    public static void e(ISBannerSize size, BannerSmashListener listener, String slotId, PAGBannerRequest request, PangleBannerAdListener bannerListener) {
    }
}
