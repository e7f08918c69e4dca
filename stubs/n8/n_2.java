// Stand-in for a renamed library internal, named by app/dispatch/ResultDispatcher.
package n8;

public class n_2 {
}
