// Stand-in for a renamed media-player internal: a source of the player's state.
package state;

public interface StateSource {
}
