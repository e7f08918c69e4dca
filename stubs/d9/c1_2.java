// Stand-in for the second player copy's track group (renamed media-player internal): its formats, named by app/dispatch/TaskDispatcher.
package d9;

public class c1_2 {
    public int b;
    public z7.y_2[] e = new z7.y_2[0];
}
