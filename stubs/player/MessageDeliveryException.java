// Stand-in for a renamed media-player internal (a message could not be delivered), named by app/dispatch2/DispatchRunnable.
package player;

public class MessageDeliveryException extends Exception {
    public MessageDeliveryException(String message) {
        super(message);
    }
}
