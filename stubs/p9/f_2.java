// Stand-in for the second player copy's track selection parameters (renamed media-player internal): the viewport, named by app/dispatch/TaskDispatcher.
package p9;

public class f_2 {
    public int j = Integer.MAX_VALUE;
    public int k = Integer.MAX_VALUE;
    public boolean l = true;
}
