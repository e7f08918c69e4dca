// Stand-in for the bundled media player's renamed synchronous codec adapter, named by app/media/CodecAdapterFactory:
// it holds the configured and started codec.
package h2;

import android.media.MediaCodec;

public class b0_2 implements r8.i_2 {
    private final MediaCodec codec;
    public final int kind;

    public b0_2(MediaCodec codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public MediaCodec getCodec() {
        return codec;
    }
}
