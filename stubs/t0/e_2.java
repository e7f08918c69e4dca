// Stand-in for androidx core's renamed input-content info (API 25+), named by app/compat/TypedHolder kind 10: the
// content URI, its description and link.
package t0;

import android.content.ClipDescription;
import android.net.Uri;

public class e_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
