// Stand-in for a renamed androidx internal (an edit text that receives content), named by app/dispatch/ResultDispatcher.
package o;

public class x_2 {
}
