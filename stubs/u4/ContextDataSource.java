// Stand-in for the bundled media player's renamed default data source (reads by URI scheme through the context),
// named by media/codec/MediaSupport: it holds what it was built with and reads nothing.
package u4;

import android.content.Context;

public class ContextDataSource implements t4.DataSource {
    public final Context context;
    public final String userAgent;
    public final i.LoadingDialog listener;
    public final Object baseDataSource;

    public ContextDataSource(Context context, String userAgent, i.LoadingDialog listener, Object baseDataSource) {
        this.context = context;
        this.userAgent = userAgent;
        this.listener = listener;
        this.baseDataSource = baseDataSource;
    }
}
