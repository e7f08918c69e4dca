// Stand-in for a renamed library internal, named by app/dispatch/ResultDispatcher.
package m3;

public class r_2 {
}
