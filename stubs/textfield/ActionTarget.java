// Stand-in for a renamed Material internal (a control that can be made active), named by app/dispatch2/DispatchRunnable.
package textfield;

public class ActionTarget {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
