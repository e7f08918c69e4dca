// Stand-in for a renamed media-player internal: the released track's configuration, the session that CallbackDispatchTask case 7 reports.
package audio;

public class AudioTrackInfo extends ads.dispatch.PlayerSession {
    public AudioTrackInfo(ads.dispatch.Player player) {
        super(player);
    }
}
