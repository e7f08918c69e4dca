// Stand-in for a renamed media-player internal: a listener that forwards to its owner's listener.
package forwarding;

public class ForwardingListener {
    public Object owner;
}
