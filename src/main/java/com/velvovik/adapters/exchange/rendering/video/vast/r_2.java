/*
 * Bare holder pairing two public strings, both null until assigned.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST tracking event: its name (c) and URL (d). */
public class r_2 {
    public String c;
    public String d;
}
