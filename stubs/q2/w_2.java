// Stand-in for a renamed media-player renderer callback, named by app/compat/TypedHolder.
package q2;

public interface w_2 {
    void d();

    void q();
}
