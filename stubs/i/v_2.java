// Stand-in for the bundled media player's renamed asynchronous codec-adapter factory, named by
// app/media/CodecAdapterFactory (kind 15, API 31+). The stand-in runs no codec callback thread: it builds the
// synchronous adapter (CodecAdapterFactory kind 16).
package i;

import java.io.IOException;

public class v_2 implements r8.h_2 {
    public final int trackType;

    public v_2(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public r8.i_2 f(r8.g_2 configuration) throws IOException {
        return new app.media.CodecAdapterFactory(16).f(configuration);
    }
}
