// Stand-in for a renamed library function interface, named by app/dispatch/ResultDispatcher.
package ab;

public interface e_2 {
    Object apply(Object value);
}
