// Stand-in for a renamed media-player internal: an audio sink's listener, which knows its renderer.
package listeners;

public class SinkListener {
    public Object renderer;
}
