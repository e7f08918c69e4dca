// Stand-in for a renamed library listener interface, named by app/handlers/CallbackAdapter.
package r;

public interface a_2 {
    void invoke(Object data);
}
