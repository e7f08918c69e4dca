// Stand-in for a renamed library listener whose callbacks are all empty, named by app/handlers/CallbackAdapter.invoke.
package app.handlers;

public class h_2 {
}
