// Stand-in for a renamed library internal, named by app/dispatch/TaskDispatcher.
package cc;

public class b_2 {
}
