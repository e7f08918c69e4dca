// Stand-in for a renamed media-player internal (the time of an analytics event), named by app/dispatch/TimedRunnable.
package a8;

public class a_2 {
}
