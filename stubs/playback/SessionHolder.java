// Stand-in for a renamed media-player internal: holds the player a media session controls.
package playback;

public class SessionHolder {
    public final Playback player = new Playback();

    /** The player's play-when-ready state and the last change applied to it. */
    public static class Playback {
        public boolean playWhenReady;
        public int lastCommand;
        public int lastReason;

        public void applyPlayWhenReady(int command, int reason, boolean playWhenReady) {
            lastCommand = command;
            lastReason = reason;
            this.playWhenReady = command == 1 && playWhenReady;
        }
    }
}
