// Stand-in for Mintegral's CampaignEx: the campaign class loads hand out; no video or image sizes are known.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String getVideoUrlEncode() { return null; }

    public String getVideoResolution() { return null; }

    public String getImageSize() { return null; }
}
