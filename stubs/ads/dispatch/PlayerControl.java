// Stand-in for a renamed media-player internal: the player an audio focus change drives.
package ads.dispatch;

public class PlayerControl {
    public final FocusPlayer player = new FocusPlayer();

    /** A player's play-when-ready state and the last change applied to it. */
    public static class FocusPlayer {
        public boolean playWhenReady;
        public int lastCommand;

        public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
            lastCommand = command;
            this.playWhenReady = command == 1 && playWhenReady;
        }
    }
}
