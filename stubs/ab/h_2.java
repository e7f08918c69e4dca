// Stand-in for a renamed library predicate interface, named by app/dispatch/PredicateFilter.
package ab;

public interface h_2 {
    boolean apply(Object value);
}
