// Stand-in for the bundled media player's renamed Player interface, named by app/tasks/ActionClickListener.
package playerapi;

public interface PlaybackPlayer {
}
