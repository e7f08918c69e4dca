// Stand-in for a renamed media-player internal (a playback work step), named by app/dispatch2/DispatchRunnable.
package player;

public class PlaybackWorker {
    public void process() {
    }
}
