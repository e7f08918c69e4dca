// Stand-in for Google Play services' TaskCompletionSource: completes its task once with a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private T result;
    private boolean complete;
    /**
     * A second call here overwrites the result; Play services' setResult throws once the task is
     * complete.
     */
    public void setResult(T result) {
        this.result = result;
        complete = true;
    }
    public boolean isComplete() {
        return complete;
    }
    public T getResult() {
        return result;
    }
}
