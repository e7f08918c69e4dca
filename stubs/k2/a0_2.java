// Stand-in for a renamed media-player internal (a media period id), named by app/dispatch/TimedRunnable.
package k2;

public class a0_2 {
}
