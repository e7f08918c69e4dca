// Stand-in for a renamed library internal (told a result), named by app/dispatch/RunnableDispatcher2 and AdTask cases 4-5.
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
