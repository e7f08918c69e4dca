// Stand-in for the bundled media player's renamed video renderer, named by app/compat/TypedHolder: T0 is its output
// surface, I0 its event dispatcher, W0 whether the first frame was reported; F0 updates its dropped-frame counts.
package q2;

import android.os.Handler;
import android.view.Surface;

public class k {
    public Surface T0;
    public Dispatcher I0 = new Dispatcher();
    public boolean W0;
    public int droppedFrames;

    public void F0(int droppedInputBuffers, int droppedDecoderBuffers) {
        droppedFrames += droppedInputBuffers + droppedDecoderBuffers;
    }

    /** The renderer's event dispatcher: a is the handler its listener runs on (none: no listener). */
    public static class Dispatcher {
        public Handler a;
    }
}
