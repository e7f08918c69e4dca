// Stand-in for a renamed Firebase transport internal (why events were dropped), named by app/dispatch/TaskDispatcher.
package r7;

public enum c_2 {
    INVALID_PAYLOD
}
