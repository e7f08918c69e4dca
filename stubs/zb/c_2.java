// Stand-in for a renamed Firebase internal (an async queue): its owner (d) holds the queue whose executor (b) a panic shuts down (app/callbacks/ExceptionDispatcher).
package zb;

import java.util.concurrent.ExecutorService;

public class c_2 {
    public Owner d;
    public ExecutorService b;
    /** The holder of the queue. */
    public static class Owner {
        public Object b;
    }
}
