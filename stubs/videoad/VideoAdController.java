// Stand-in for a renamed ad-SDK internal (the exchange's video ad controller): its context, binding and creative loader; errors are kept.
package videoad;

public class VideoAdController {
    public Object contextRef;
    public Object binding;
    public Object creativeLoader;
    public Exception error;
    public void onError(Exception error) {
        this.error = error;
    }
}
