// Stand-in for a renamed library function interface, named by app/handlers/CallbackAdapter.
package u1;

public interface f_2 {
    Object a(Object value);
}
