/*
 * Single public string field with no logic, null until assigned.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

/** A VAST wrapper's ad tag URI (c), where the next document of the chain is. */
public class b_2 {
    public String c;
}
