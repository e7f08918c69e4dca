// Stand-in for the Yandex player kit's playback failure.
package playerkit;

public class PlaybackFailure {
}
