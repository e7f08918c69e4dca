// Stand-in for Firebase's renamed Component, named by media/codec/MediaSupport: a its name, b the interfaces it
// provides, c its dependencies, d its instantiation, e its type, f its factory, g the events it publishes.
package lb;

import java.util.Set;

public class Component {
    public final String a;
    public final Set<Object> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final d_2 f;
    public final Set<Object> g;

    public Component(String name, Set<Object> providedInterfaces, Set<Object> dependencies, int instantiation, int type,
            d_2 factory, Set<Object> publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
