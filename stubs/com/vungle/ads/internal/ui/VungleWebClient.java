// Stand-in for Vungle's internal web client: the ready flag a merged lambda of the project sets.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
    public boolean ready;

    public static void b(boolean enable, VungleWebClient client) {
        client.ready = enable;
    }
}
