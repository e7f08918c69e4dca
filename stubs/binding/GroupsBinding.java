// Stand-in for a renamed library object that the exchange renderer's MRAID method posts (its name is a misnomer),
// named by app/tasks/ActionClickListener kind 13: the context, the method's argument and the web view it acts on.
package binding;

import android.content.Context;

public class GroupsBinding implements Runnable {
    public final Context context;
    public final Object argument;
    public final Object webView;
    public boolean ran;

    public GroupsBinding(Context context, Object argument, Object webView) {
        this.context = context;
        this.argument = argument;
        this.webView = webView;
    }

    @Override
    public void run() {
        ran = true;
    }
}
