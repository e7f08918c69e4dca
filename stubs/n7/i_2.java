// Stand-in for a renamed Firebase transport internal (a batch of log requests), named by app/dispatch/ResultDispatcher.
package n7;

public class i_2 {
}
