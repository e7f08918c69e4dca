// Stand-in for a renamed Firebase components internal (picks which app or device value a user-agent entry reports), named by app/dispatch/TaskDispatcher.
package d9;

public class u0_2 {
    public int b;
}
