// Stand-in for a renamed media-player internal: the audio focus controller of a player.
package ads.dispatch;

public class FocusController {
    public final FocusState focusManager = new FocusState();
}
