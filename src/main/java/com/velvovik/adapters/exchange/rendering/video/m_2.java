/*
 * Plain field holder with no logic: a and c start at 0, and only h has a non-zero default, the -1
 * sentinel.
 */
package com.velvovik.adapters.exchange.rendering.video;

/**
 * The VAST video's progress tracker as CallbackDispatchTask case 16 reads it: the video duration
 * (c), the VAST duration (h, -1 for none) and the last position (a), all in ms.
 */
public class m_2 {
    public long a;
    public long c;
    public long h = -1L;
}
