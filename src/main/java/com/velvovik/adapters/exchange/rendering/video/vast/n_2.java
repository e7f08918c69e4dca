/*
 * Bare holder whose link is a vast.k, so the URL text sits one level deeper, in c.c.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST creative and its link (c). */
public class n_2 {
    public k c;
}
