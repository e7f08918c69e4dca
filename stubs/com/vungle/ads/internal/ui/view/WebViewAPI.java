// Stand-in for Vungle's WebViewAPI: only its MRAID delegate type is named (DispatchTask's last case).
package com.vungle.ads.internal.ui.view;

public class WebViewAPI {
    /** Handles the ad's MRAID commands. */
    public interface MraidDelegate {
    }
}
