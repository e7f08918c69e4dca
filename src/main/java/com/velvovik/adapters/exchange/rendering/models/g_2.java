package com.velvovik.adapters.exchange.rendering.models;

/** An exchange web ad shown in a view of its own. */
public class g_2 extends i_2 {
}
