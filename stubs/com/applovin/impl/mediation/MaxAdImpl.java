// Stand-in for the SDK's own record of a loaded MAX ad: its format, unit and size; it reports no
// revenue, creative or waterfall, since the request carries none.
package com.applovin.impl.mediation;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxAdImpl implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final AppLovinSdkUtils.Size size;
    private final MaxNativeAd nativeAd;
    /** Values the SDK's internals set on the ad; the stand-in only keeps them. */
    public final Map<String, Object> parameters = new HashMap<>();

    public MaxAdImpl(MaxAdFormat format, String adUnitId, AppLovinSdkUtils.Size size, MaxNativeAd nativeAd) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.size = size;
        this.nativeAd = nativeAd;
    }

    /** The view the ad's creative is drawn in, apart from the ad view; the stand-in draws none. */
    public View z() {
        return null;
    }

    /** The class name of the network adapter that filled the ad; none for the SDK's own fill. */
    public String b() {
        return null;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getRevenuePrecision() {
        return null;
    }

    @Override
    public String getNetworkName() {
        // Always reports this fixed name, whatever filled the ad, unlike the real SDK, which
        // reports the network that served it.
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        // Gives the ad unit id back, unlike the real SDK, which reports the serving network's own
        // placement id.
        return adUnitId;
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
