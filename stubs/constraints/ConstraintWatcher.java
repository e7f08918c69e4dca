// Stand-in for a renamed WorkManager internal: a constraint controller and its callback.
package constraints;

public class ConstraintWatcher {
    public Object currentValue;
    public Object callback;
    public Object notifiedValue;

    public void notifyCallback(Object callback, Object value) {
        notifiedValue = value;
    }
}
