/*
 * A mutable visibility snapshot passed to models/e_2 listeners. a starts null and both flags start
 * false until filled in.
 */
package com.velvovik.adapters.exchange.rendering.models.internal;

/** The visibility of an exchange ad's view: its exposure (a), whether it is visible (b), and whether this is the first exposure (c). */
public class f_2 {
    public com.velvovik.adapters.exchange.rendering.utils.exposure.a_2 a;
    public boolean b;
    public boolean c;
}
