// Stand-in for Google Play services' CancellationTokenSource: cancels the tasks of its token.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private boolean cancelled;
    /**
     * Only a flag is set here and no token is handed out, unlike Play services, whose cancel
     * cancels the tasks holding its token.
     */
    public void cancel() {
        cancelled = true;
    }
    public boolean isCancellationRequested() {
        return cancelled;
    }
}
