/*
 * Bare holder with one public string, which stays null until a caller sets it.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST click URL (c). */
public class g_2 {
    public String c;
}
