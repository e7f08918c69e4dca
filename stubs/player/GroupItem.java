// Stand-in for a renamed media-player internal (the player that sends a message), named by app/dispatch2/DispatchRunnable.
package player;

public class GroupItem {
}
