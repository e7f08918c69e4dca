/*
 * An AsyncTask over renderer requests that holds a VAST request listener. Its background step
 * takes the requests and returns null as its result.
 */
package com.velvovik.adapters.exchange.rendering.networking;

import android.os.AsyncTask;

/**
 * The renderer's request task (net/fendabex/Http1Codec's VAST wrapper request): a plain stand-in that sends
 * nothing; the renderer's VAST documents load through tasks.VastRequestTask.
 */
@SuppressWarnings("deprecation")
public class d_2 extends AsyncTask<c_2, Void, Object> {
    public final com.velvovik.adapters.exchange.rendering.loading.g_2 listener;

    public d_2(com.velvovik.adapters.exchange.rendering.loading.g_2 listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(c_2... requests) {
        return null;
    }
}
