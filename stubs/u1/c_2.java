// Stand-in for a renamed library interface, named by app/dispatch/ResultDispatcher.
package u1;

public interface c_2 {
}
