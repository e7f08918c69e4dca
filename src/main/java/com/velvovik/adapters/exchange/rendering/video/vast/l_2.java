package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST ad: its creative (c) and id (e). */
public class l_2 {
    public n_2 c;
    public String e;
}
