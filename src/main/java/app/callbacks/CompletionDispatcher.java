/*
 * Forwards a MediaPlayer's playback-completion event, with the player, to one of two static
 * handlers; kind 0 selects the first and any other value the second, and target must be of the
 * matching handler's type.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.c1_2;
import com.inmobi.media.kn;

// Replacements for `MediaPlayer.OnCompletionListener` lambdas.
public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (this.kind) {
            case 0: c1_2.a((c1_2) this.target, mp); break;
            default: kn.a((kn) this.target, mp); break;
        }
    }
}
