/*
 * A FrameLayout that records playback state and plays nothing itself. getCurrentPosition reports
 * the position field as set from outside, n only sets stopped, and the nested listener's x only
 * sets interrupted. Callers read these flags afterwards.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The video player view as CallbackDispatchTask case 16 drives it: its position, stop (n) and the
 * creative's listener (A), told when the video is interrupted (x).
 */
public class f_2 extends FrameLayout {
    /**
     * Created with the view, so A is never null unless a caller replaces it.
     */
    public Listener A = new Listener();
    /**
     * getCurrentPosition returns this value unchanged, and it stays 0 until a caller sets it.
     */
    public long position;
    public boolean stopped;

    public f_2(Context context) {
        super(context);
    }

    public long getCurrentPosition() {
        return position;
    }

    public void n() {
        stopped = true;
    }

    /** Hears the end of the video. */
    public static class Listener {
        public boolean interrupted;

        public void x() {
            interrupted = true;
        }
    }
}
