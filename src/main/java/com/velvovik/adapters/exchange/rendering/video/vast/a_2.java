package com.velvovik.adapters.exchange.rendering.video.vast;

/** The VAST tracking of a video. */
public class a_2 {
}
