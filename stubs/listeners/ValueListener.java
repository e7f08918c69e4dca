// Stand-in for a renamed library internal (told a value), named by app/dispatch/RunnableDispatcher2.
package listeners;

public interface ValueListener {
    void onValue(Object value);
}
