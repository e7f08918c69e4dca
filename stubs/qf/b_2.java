// Stand-in for a renamed Firebase internal: the panic of its async queue, rethrown on the main thread (kind 18; app/dispatch2/DispatchRunnable kind 18 under its obfuscated name).
package qf;

public class b_2 implements Runnable {
    private final Throwable cause;
    private final int kind;
    public b_2(Throwable cause, int kind) {
        this.cause = cause;
        this.kind = kind;
    }
    @Override
    public void run() {
        if (cause instanceof Error) throw (Error) cause;
        throw new RuntimeException("Internal error in Cloud Firestore", cause);
    }
}
