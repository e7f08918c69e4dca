// Stand-in for an R8-merged lambda class of Firebase's components library, named by media/codec/MediaSupport (kind 5:
// a component's factory wrapped so each creation is traced under the component's name).
package app.dispatch;

import android.os.Trace;

public class ComponentTransform implements lb.d_2 {
    public final int kind;
    public final String name;
    public final lb.Component component;

    public ComponentTransform(int kind, String name, lb.Component component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object b(z6.z1_2 container) {
        Trace.beginSection(name);
        try {
            return component.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
