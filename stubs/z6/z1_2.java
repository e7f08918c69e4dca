// Stand-in for a renamed library internal that the obfuscating build merged: a holder of the media period queue, a component container and an event builder, named by app/dispatch/TimedRunnable and TaskDispatcher.
package z6;

public class z1_2 {
    public Object c;

    public Object a(Class type) {
        return null;
    }

    public z1_2 n(String name, String value) {
        return this;
    }

    public o7.h_2 r() {
        return null;
    }
}
