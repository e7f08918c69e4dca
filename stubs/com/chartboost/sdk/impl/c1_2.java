// Stand-in for an obfuscated Chartboost SDK internal (a media player's owner); app/callbacks/CompletionDispatcher kind 0 tells it of the completion (not rebuilt: does nothing).
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

public class c1_2 {
    public static void a(c1_2 target, MediaPlayer player) {
    }
}
