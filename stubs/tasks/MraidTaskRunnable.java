// Stand-in for a renamed ad-SDK internal (an MRAID step of the exchange renderer, by kind) that runs after an expand; the stand-in counts its runs.
package tasks;

public class MraidTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public int runs;
    public MraidTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public void run() {
        runs++;
    }
}
