// Stand-in for a renamed Firebase components internal (a component factory), named by app/dispatch/TaskDispatcher.
package lb;

public interface d_2 {
    Object b(z6.z1_2 container);
}
