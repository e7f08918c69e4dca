/*
 * Two-method callback: the failure method receives the URL, the success method receives nothing.
 */
package com.velvovik.adapters.exchange.rendering.utils.url;

/** Hears how the renderer's browser handled a URL: b when it failed, g when it was handled. */
public interface a_2 {
    void b(String url);

    void g();
}
