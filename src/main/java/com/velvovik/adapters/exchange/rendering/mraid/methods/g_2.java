package com.velvovik.adapters.exchange.rendering.mraid.methods;

/** The handler of the MRAID methods of one exchange ad, which an expand hands to its next step. */
public interface g_2 {
}
