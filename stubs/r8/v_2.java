// Stand-in for a renamed media-player internal (a codec score), named by app/dispatch/ResultDispatcher.
package r8;

public interface v_2 {
    int b(Object codec);
}
