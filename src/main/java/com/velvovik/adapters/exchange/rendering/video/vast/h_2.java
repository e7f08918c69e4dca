/*
 * Bare holder. Width and height arrive as strings, each URL-bearing part is a vast.k whose c holds
 * the text, and j is a raw ArrayList.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import java.util.ArrayList;

/** A VAST companion: its size (c, d), resources (e static image, f HTML, g iframe), click-through (h), click tracking (i) and trackers (j). */
public class h_2 {
    public String c;
    public String d;
    public k e;
    public k f;
    public k g;
    public k h;
    public k i;
    public ArrayList j;
}
