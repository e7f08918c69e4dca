// Stand-in for a renamed media-player internal: the owner of the player's event loop (AdTask case 0).
package ads.dispatch;

public class EventLoopOwner {
    public Object eventLoop;
}
