/*
 * Holds the ad tag URI element as a vast.b_2, whose c string is the URI itself.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST ad's wrapper section: its ad tag URI (e). */
public class Wrapper {
    public b_2 e;
}
