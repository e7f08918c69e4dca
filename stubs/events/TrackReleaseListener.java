// Stand-in for a renamed media-player internal: the audio sink's listener told of a released track (the SinkListener of CallbackDispatchTask case 7).
package events;

public class TrackReleaseListener extends listeners.SinkListener {
}
