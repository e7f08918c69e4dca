// Stand-in for a renamed Firebase transport internal (an event), named by app/dispatch/TaskDispatcher.
package o7;

public class h_2 {
    public z6.z1_2 c() {
        return null;
    }
}
