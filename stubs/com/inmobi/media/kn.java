// Stand-in for an obfuscated InMobi SDK internal (a media player's owner); app/callbacks/CompletionDispatcher tells it of the completion (not rebuilt: does nothing).
package com.inmobi.media;

import android.media.MediaPlayer;

public class kn {
    public static void a(kn target, MediaPlayer player) {
    }
}
