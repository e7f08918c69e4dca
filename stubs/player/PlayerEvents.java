// Stand-in for a renamed media-player internal: the player's event list; sent events are kept in order.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerEvents {
    public final List<Object> sent = new ArrayList<>();

    public void send(int type, Object event) {
        sent.add(event);
    }

    public void sendEvent(int type, Object event) {
        send(type, event);
    }
}
