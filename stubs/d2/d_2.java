// Stand-in for a renamed library load callback, named by app/compat/TypedHolder: a() reports the load done, the
// field a is the future its failures go to (u sets the error).
package d2;

import java.io.IOException;

public class d_2 {
    public final Result a = new Result();
    public boolean done;

    public void a() {
        done = true;
    }

    /** The load's outcome: the error, once u set one. */
    public static class Result {
        public IOException error;

        public void u(IOException error) {
            this.error = error;
        }
    }
}
