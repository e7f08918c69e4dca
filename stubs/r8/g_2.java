// Stand-in for the bundled media player's renamed codec-adapter configuration, named by
// app/media/CodecAdapterFactory: the codec's info, its media format, the track format, surface and crypto.
package r8;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class g_2 {
    public final l_2 a;
    public final MediaFormat b;
    public final r1.q_2 c;
    public final Surface d;
    public final MediaCrypto e;

    public g_2(l_2 codecInfo, MediaFormat mediaFormat, r1.q_2 format, Surface surface, MediaCrypto crypto) {
        this.a = codecInfo;
        this.b = mediaFormat;
        this.c = format;
        this.d = surface;
        this.e = crypto;
    }
}
