// Stand-in for Mintegral's MBAdChoice: the AdChoices icon of a native campaign (the stand-in has no icon to show).
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.ImageView;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
    public MBAdChoice(Context context) { super(context); }

    /**
     * Empty in this stub, so no icon shows; the SDK loads the campaign's AdChoices icon.
     */
    public void setCampaign(Campaign campaign) {}
}
