// Stand-in for the bundled media player's renamed BasePlayer, named by app/tasks/ActionClickListener: which commands
// it takes (none unless a subclass or test adds them).
package playerbase;

import java.util.HashSet;
import java.util.Set;

public abstract class PlayerBase implements playerapi.PlaybackPlayer {
    public final Set<Integer> availableCommands = new HashSet<>();

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }
}
