// Stand-in for a renamed Firebase components internal (a component and its factory), named by app/dispatch/TaskDispatcher.
package lb;

public class b_2 {
    public d_2 f;
}
