// Stand-in for a renamed Firebase transport internal (the transport backend: its encoder and read timeout), named by app/dispatch/ResultDispatcher.
package m7;

public class b_2 {
    public i.u_2 a_5;
    public int g;
}
