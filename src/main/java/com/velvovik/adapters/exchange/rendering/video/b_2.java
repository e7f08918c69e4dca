/*
 * Holds a video creative's player view in a public field, and the getter returns that field as is,
 * so it is null until assigned.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.view.View;

/** The video creative's view: the player view it shows, once there is one. */
public class b_2 {
    public View videoPlayerView;

    public View getVideoPlayerView() {
        return videoPlayerView;
    }
}
