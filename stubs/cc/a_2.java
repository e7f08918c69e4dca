// Stand-in for a renamed library internal (a value consumer), named by app/dispatch/TaskDispatcher.
package cc;

public interface a_2 {
    void c(b_2 value);
}
