// Stand-in for a renamed merged-lambda class of a location library, named by app/media/CodecAdapterFactory (kind 7:
// one geo point to a Bundle). The stand-in keeps the point's text form under "point".
package ne;

import android.os.Bundle;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public Object apply(Object point) {
        Bundle bundle = new Bundle();
        bundle.putString("point", String.valueOf(point));
        return bundle;
    }
}
