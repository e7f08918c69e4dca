// Stand-in for the bundled media player's renamed codec-adapter factory, named by app/media/CodecAdapterFactory.
package r8;

import java.io.IOException;

public interface h_2 {
    i_2 f(g_2 configuration) throws IOException;
}
