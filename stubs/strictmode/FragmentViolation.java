// Stand-in for a renamed androidx fragment internal (a strict-mode violation), named by app/dispatch/RunnableDispatcher2.
package strictmode;

public class FragmentViolation extends RuntimeException {
    public FragmentViolation(String message) {
        super(message);
    }
}
