// Stand-in for a renamed Firebase encoder internal (an encoding failure), named by app/dispatch/ResultDispatcher.
package qb;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
