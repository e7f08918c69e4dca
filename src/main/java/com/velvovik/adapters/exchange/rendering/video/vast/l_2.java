/*
 * Bare holder tying a creative (n_2) and a Wrapper to an id string; any of the three may be null.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST ad: its creative (c), wrapper (d) and id (e). */
public class l_2 {
    public n_2 c;
    public Wrapper d;
    public String e;
}
