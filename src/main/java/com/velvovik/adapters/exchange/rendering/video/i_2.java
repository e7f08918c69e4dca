/*
 * Constants naming each tracking point of a video ad, from impression and click through the
 * quartiles to completion.
 */
package com.velvovik.adapters.exchange.rendering.video;

/** The VAST tracking events of a video. */
public enum i_2 {
    AD_IMPRESSION, AD_CLICK, AD_ERROR, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE
}
