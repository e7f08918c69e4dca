// Stand-in for androidx core's renamed ContentInfoCompat.Compat, named by app/compat/TypedHolder: the platform
// ContentInfo, its clip, flags and source.
package r0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ContentInfo a();

    ClipData b();

    int c();

    int getSource();
}
