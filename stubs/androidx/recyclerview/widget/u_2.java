// Stand-in for a renamed RecyclerView internal: the update callback of a list differ.
package androidx.recyclerview.widget;

public interface u_2 {
    void a(Object result);
}
