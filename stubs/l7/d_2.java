// Stand-in for a renamed Firebase transport internal (the priorities of an event), named by app/dispatch/TaskDispatcher.
package l7;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
