/*
 * Holds a video view's render state k, its player and a visibility flag, and c() pushes the
 * current k to an optional listener. Setting k does not notify anyone, so a caller must call c()
 * after a change. f only records visibility and does not react to it.
 */
package com.velvovik.adapters.exchange.api.rendering;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An exchange video view's rendering controller: its state (k, 2 ready, 3 playing), its player (b) and its
 * visibility (f); c() hands the state to its listener.
 */
public class c_2 {
    public int k;
    public final Player b = new Player();
    public boolean visible;
    public Function1<Integer, Unit> listener;

    public void f(boolean visible) {
        this.visible = visible;
    }

    public void c() {
        if (listener != null) listener.invoke(k);
    }

    /** The video player; c starts it. */
    public static final class Player {
        public boolean playing;
        public void c() {
            // Nothing in this file clears playing once it is set.
            playing = true;
        }
    }
}
