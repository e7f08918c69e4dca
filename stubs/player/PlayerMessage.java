// Stand-in for a renamed media-player internal (a message sent to a player component), named by app/dispatch2/DispatchRunnable.
package player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public void markAsProcessed(boolean delivered) {
        processed = true;
    }

    /** Receives the player's messages. */
    public interface Target {
        void handleMessage(int type, Object payload) throws MessageDeliveryException;
    }
}
