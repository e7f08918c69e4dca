// Stand-in for a renamed library thread factory, named by app/compat/TypedHolder kind 3: named daemon threads.
package mi;

import java.util.concurrent.ThreadFactory;

public class b_2 implements ThreadFactory {
    private final String name;

    public b_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
