// Stand-in for a renamed Material internal (a double-tap detector, TouchDispatcher kind 4): the last lift time (o), the armed flag (m) and the tap step (t), which counts double taps.
package xa;

public class j {
    public long o;
    public boolean m;
    public int doubleTaps;
    public void t() {
        if (m) doubleTaps++;
    }
}
