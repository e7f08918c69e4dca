// Stand-in for a renamed media-player internal: the player's event loop with its queue container and state source (AdTask case 0).
package app.handlers;

public class EventLoop {
    public Object adContainer;
    public Object stateSource;
}
