// Stand-in for a renamed library internal (a value source), named by app/dispatch/RunnableDispatcher2.
package helpers;

public interface ValueSource {
    Object obtain();
}
