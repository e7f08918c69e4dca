package com.velvovik.adapters.exchange.api.rendering;

/** An exchange video view: its state (k, 2 ready, 3 playing), its player (b) and its visibility (f). */
public class c_2 {
    public int k;
    public final Player b = new Player();
    public boolean visible;
    public void f(boolean visible) {
        this.visible = visible;
    }
    /** The video player; c starts it. */
    public static final class Player {
        public boolean playing;
        public void c() {
            playing = true;
        }
    }
}
