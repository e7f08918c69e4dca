// Stand-in for a renamed ad-SDK internal (the exchange renderer's MRAID expand host): its controller and web view; expand runs the task.
package mraid;

import android.content.Context;

public class ExpandContainer {
    public Object controller;
    public Object webView;
    public void expand(Context context, tasks.MraidTaskRunnable task) {
        task.run();
    }
}
