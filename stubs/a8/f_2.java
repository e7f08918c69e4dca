// Stand-in for a renamed media-player internal (a bandwidth event for analytics listeners), named by app/dispatch/TimedRunnable.
package a8;

public class f_2 {
    public f_2(Object eventTime, int code, long start, long end, int kind) {
    }
}
