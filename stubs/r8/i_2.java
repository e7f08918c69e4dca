// Stand-in for the bundled media player's renamed codec adapter, named by app/media/CodecAdapterFactory.
package r8;

import android.media.MediaCodec;

public interface i_2 {
    MediaCodec getCodec();
}
