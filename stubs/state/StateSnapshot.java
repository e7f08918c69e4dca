// Stand-in for a renamed media-player internal: a snapshot of the player's state.
package state;

public class StateSnapshot {
}
