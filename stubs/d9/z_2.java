// Stand-in for a renamed media-player internal (a media period id), named by app/dispatch/TimedRunnable.
package d9;

public class z_2 {
}
