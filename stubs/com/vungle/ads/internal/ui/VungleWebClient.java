// Stand-in for Vungle's internal web client: the ready flag a merged lambda of the project sets.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
    public boolean ready;

    public static void b(boolean enable, VungleWebClient client) {
        client.ready = enable;
    }

    /** The MRAID command step that DispatchTask's last case runs (not rebuilt: does nothing). */
    public static void e(com.vungle.ads.internal.ui.view.WebViewAPI.MraidDelegate delegate, String command, kotlinx.serialization.json.JsonObject args, VungleWebClient client, android.webkit.WebView view) {
    }
}
