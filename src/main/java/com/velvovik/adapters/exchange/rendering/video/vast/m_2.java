/*
 * Single public string, null until the field is assigned.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST impression URL (c). */
public class m_2 {
    public String c;
}
