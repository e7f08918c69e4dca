// Stand-in for Material's SideSheetBehavior as the obfuscating build left it (renamed members: i its drag helper, h its state, a(int) sets the state), named by app/dispatch2/DispatchRunnable.
package drag;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void a(int state) {
        h = state;
    }
}
