// Stand-in for the metadata callback of Vungle's DefaultAdLoader under its binary name; mbridge b_2 opcode 6 runs its step (not rebuilt: does nothing).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void b(DefaultAdLoader loader, Placement placement, Response response) {
    }
}
