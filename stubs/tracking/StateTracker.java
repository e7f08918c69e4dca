// Stand-in for a renamed WorkManager internal: a constraint tracker's current state.
package tracking;

public class StateTracker {
    public Object currentState;
}
